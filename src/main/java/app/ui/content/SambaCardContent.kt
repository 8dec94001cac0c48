/*
 * Draws a card row with two children: a box that holds the caller's content, and a column with a
 * label and an optional subtitle. The row gets the surface color from LocalAppColors as its
 * background and AppSpacing.cardPadding as its padding. Each of the three layout nodes is emitted
 * with the same steps. It reads P and m(), builds the modifier, and calls U, then l with the
 * constructor when O is true or d0 otherwise. Finally it sets policy, locals, hash and modifier
 * through N. Each U is matched by a later p(true), so adding or removing a child must keep those
 * pairs nested in order.
 */
package app.ui.content

import androidx.compose.foundation.layout.FillElement
import colors.AppColors
import colors.LocalAppColors
import theme.AppSpacing
import app.ui.theme.AppTypography
import theme.LocalAppTypography

/**
 * content fills the icon box, label and textColor drive the first text, and subtitle adds a second
 * text only when it is non-null.
 */
class SambaCardContent(val content: c2.b_2, val label: String, val textColor: Long, val subtitle: String?) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
      val `$composer` = p2 as t1.m_2
      val `$changed` = (p3 as Number).toInt()
      // p1 is never read; p2 is the composer and p3 the change mask. When the mask ANDed with 0x11
      // equals 16 and x() returns true, only L() runs.
      if ((`$changed` and 0x11) == 16 && (`$composer` as t1.p_2).x()) {
          (`$composer` as t1.p_2).L()
      } else {
          val modifier = f2.l_2.a
          val localColors = LocalAppColors
          val composerImpl = `$composer` as t1.p_2
          val background = androidx.compose.foundation.a_2.b(modifier, (composerImpl.k(localColors) as AppColors).surface, m2.l0_2.a)
          val padding = AppSpacing.cardPadding
          val rowModifier = androidx.compose.foundation.layout.b_2.e(background, padding)
          // Row node: icon box followed by the text column
          val rowPolicy = e1.u0_2.a(e1.k_2.a, f2.b_2.A, composerImpl, 48)
          val rowHash = composerImpl.P
          val rowLocals = composerImpl.m()
          val rowMaterialized = f2.a_2.d(rowModifier, composerImpl)
          val constructor = d3.i.b
          composerImpl.U()
          if (composerImpl.O) {
              composerImpl.l(constructor)
          } else {
              composerImpl.d0()
          }
          val setMeasurePolicy = d3.i.e
          t1.q_2.N(rowPolicy, setMeasurePolicy, composerImpl)
          val setLocals = d3.i.d
          t1.q_2.N(rowLocals, setLocals, composerImpl)
          val setHash = d3.i.f
          // The hash setter runs only when O is true or G() differs from the hash captured before
          // the node opened; a node whose stored value already equals rowHash skips it.
          if (composerImpl.O || composerImpl.G() != rowHash) {
              rs.a_2.v(rowHash, composerImpl, rowHash, setHash)
          }
          val setModifier = d3.i.c
          t1.q_2.N(rowMaterialized, setModifier, composerImpl)
          // The same padding value used for the row also feeds one inset of the icon box, so
          // changing cardPadding changes both.
          val iconModifier = androidx.compose.foundation.layout.b_2.i(modifier, 0.0f, 0.0f, padding, 0.0f, 11)
          val boxPolicy = e1.p_2.e(f2.b_2.c, false)
          val boxHash = composerImpl.P
          val boxLocals = composerImpl.m()
          val boxMaterialized = f2.a_2.d(iconModifier, composerImpl)
          composerImpl.U()
          if (composerImpl.O) {
              composerImpl.l(constructor)
          } else {
              composerImpl.d0()
          }
          t1.q_2.N(boxPolicy, setMeasurePolicy, composerImpl)
          t1.q_2.N(boxLocals, setLocals, composerImpl)
          if (composerImpl.O || composerImpl.G() != boxHash) {
              rs.a_2.v(boxHash, composerImpl, boxHash, setHash)
          }
          t1.q_2.N(boxMaterialized, setModifier, composerImpl)
          content.invoke(composerImpl, 0)
          // Closes the box node, so the column opened next becomes the row's second child.
          composerImpl.p(true)
          val columnPolicy = e1.t_2.a(e1.k_2.c, f2.b_2.B, composerImpl, 0)
          val columnHash = composerImpl.P
          val columnLocals = composerImpl.m()
          val columnMaterialized = f2.a_2.d(modifier, composerImpl)
          composerImpl.U()
          if (composerImpl.O) {
              composerImpl.l(constructor)
          } else {
              composerImpl.d0()
          }
          t1.q_2.N(columnPolicy, setMeasurePolicy, composerImpl)
          t1.q_2.N(columnLocals, setLocals, composerImpl)
          if (composerImpl.O || composerImpl.G() != columnHash) {
              rs.a_2.v(columnHash, composerImpl, columnHash, setHash)
          }
          t1.q_2.N(columnMaterialized, setModifier, composerImpl)
          val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
          val titleStyle = (composerImpl.k(r1.s3_2.a) as r1.q3_2).f
          // The label fills the width and uses textColor with the f style read from r1.s3_2.a.
          r1.n3_2.b(label, fillMaxWidth, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65528)
          // The subtitle has its own group, which opens and closes even when subtitle is null.
          // When present, the subtitle gets AppSpacing.textSpacing as an inset, the caption style
          // and the secondaryText color.
          composerImpl.Q(1049593560)
          val subtitleText = subtitle
          if (subtitleText != null) {
              val subtitleModifier = androidx.compose.foundation.layout.b_2.i(fillMaxWidth, 0.0f, AppSpacing.textSpacing, 0.0f, 0.0f, 13)
              val subtitleStyle = (composerImpl.k(LocalAppTypography) as AppTypography).caption
              r1.n3_2.b(subtitleText, subtitleModifier, (composerImpl.k(localColors) as AppColors).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  subtitleStyle, composerImpl, 48, 0, 65528)
          }
          composerImpl.p(false)
          // These two p(true) calls close the column and then the row, matching the third and
          // first U calls.
          composerImpl.p(true)
          composerImpl.p(true)
      }
      return Unit
  }
}
