/*
 * Reads one shape's vertices and their per-vertex tangent offsets from JSON and builds a start
 * point plus a list of cubic segments. parse accepts the object either bare or wrapped in an array
 * and collects the closed flag and three point lists. It then joins each vertex's out tangent to
 * the next vertex's in tangent. A closed shape gets one extra segment back to the first vertex.
 */
package animation.shape;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonReader;
import json.JsonToken;
import model.ShapeData;
import names.NameOptions;
import text.CubicSegment;
import util.MathUtils;

public final class ShapeDataParser implements ValueParser<ShapeData> {
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  /**
   * The index of each name is the case number in parse: 0 closed flag, 1 vertices, 2 in tangents,
   * 3 out tangents.
   */
  public static final NameOptions NAMES = NameOptions.of(
      "c", "v", "i", "o");

  @Override
  public final ShapeData parse(JsonReader reader, float scale) throws IOException {
    // Sometimes the points data is in a array of 1 for some reason.
    if (reader.peek() == JsonToken.BEGIN_ARRAY) {
      reader.beginArray();
    }

    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    boolean closed = false;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = PointListParser.parse(reader, scale);
          break;
        case 2:
          inTangents = PointListParser.parse(reader, scale);
          break;
        case 3:
          outTangents = PointListParser.parse(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    if (reader.peek() == JsonToken.END_ARRAY) {
      reader.endArray();
    }

    // All three lists are required, but the closed flag defaults to false when absent.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    if (pointsArray.isEmpty()) {
      return new ShapeData(new PointF(), false, Collections.<CubicSegment>emptyList());
    }
    int length = pointsArray.size();
    PointF vertex = pointsArray.get(0);
    List<CubicSegment> pointList = new ArrayList<>(length);
    // Tangents are offsets from their own vertex, so each control point is vertex plus tangent;
    // e.g. previous vertex (0,0) with out tangent (1,0), and vertex (4,0) with in tangent (-1,0),
    // give control points (1,0) and (3,0) ending at (4,0). The tangent lists must be at least as
    // long as the vertex list.
    for (int i = 1; i < length; i++) {
      PointF vertex1 = pointsArray.get(i);
      PointF inTangent = inTangents.get(i);

      // Shift the in/out from the current point.
      PointF previousVertex = pointsArray.get(i - 1);
      PointF outTangent = outTangents.get(i - 1);

      PointF shapeCp1 = MathUtils.addPoints(previousVertex, outTangent);
      PointF shapeCp2 = MathUtils.addPoints(vertex1, inTangent);
      pointList.add(new CubicSegment(shapeCp1, shapeCp2, vertex1));
    }

    // The closing segment runs from the last vertex back to vertex 0, using the last out tangent
    // and the first in tangent.
    if (closed) {
      PointF vertex1 = pointsArray.get(0);
      PointF inTangent = inTangents.get(0);

      // Shift the in/out from the current point.
      PointF previousVertex = pointsArray.get(length - 1);
      PointF outTangent = outTangents.get(length - 1);

      PointF shapeCp1 = MathUtils.addPoints(previousVertex, outTangent);
      PointF shapeCp2 = MathUtils.addPoints(vertex1, inTangent);
      pointList.add(new CubicSegment(shapeCp1, shapeCp2, vertex1));
    }
    return new ShapeData(vertex, closed, pointList);
  }
}
