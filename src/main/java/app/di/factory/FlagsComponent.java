package app.di.factory;

import adapter.ObserverAdapter;
import android.app.Activity;
import app.navigation.FragmentComponentImpl;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.internal.Preconditions;
import factory.TaggedFactory;
import inject.KeyMap;

/**
 * Component that owns the shared parent component and the scope it builds flag lookups against;
 * both are fixed at construction.
 */
public final class FlagsComponent extends BaseComponent implements ActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
  public final AppComponent2 component;

  public final ScopedComponent scope;

  public final FlagsComponent self = this;

  public FlagsComponent(AppComponent2 component, ScopedComponent scope) {
    this.component = component;
    this.scope = scope;
  }

  /** Builds the component of each fragment of this activity. */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentImpl.Builder(this);
  }

  /**
   * Builds a fresh adapter on each call; the map, key map and factory are never cached here.
   */
  public final ObserverAdapter buildFlags() {
    // Lookup keys, each mapped to true
    ImmutableMap<String, Boolean> flagsCache = ImmutableMap.<String, Boolean>builderWithExpectedSize(63).put("vj.k", true).put("sj.l0", true).put("zi.h", true).put("th.b0", true).put("vh.f", true).put("uh.o", true).put("xh.d0", true).put("yh.q", true).put("zh.g", true).put("wh.n", true).put("dj.e", true).put("ai.s", true).put("oi.j", true).put("ni.l", true).put("xj.c", true).put("kk.d", true).put("yj.l", true).put("di.l", true).put("oj.g", true).put("kj.j", true).put("fi.k", true).put("gi.k1", true).put("hi.p", true).put("bk.d", true).put("ak.d0", true).put("ck.m", true).put("dk.p", true).put("ek.d", true).put("ii.d", true).put("li.n", true).put("ji.u", true).put("mi.g2", true).put("ki.g", true).put("pi.f0", true).put("tj.j", true).put("ti.w", true).put("hj.o", true).put("lj.h", true).put("ui.h", true).put("uj.o", true).put("wi.r", true).put("xi.r", true).put("yi.m", true).put("bj.l", true).put("cj.r", true).put("pj.y", true).put("ei.q", true).put("qj.l0", true).put("al.b", true).put("wj.a0", true).put("lk.m", true).put("lk.q", true).put("fk.g", true).put("mj.p", true).put("fj.j", true).put("nj.i", true).put("rj.r", true).put("hk.r", true).put("aj.h", true).put("ik.l", true).put("gj.f", true).put("jk.n", true).put("gk.l", true).build();
    KeyMap data = new KeyMap(flagsCache);
    // The tag 7 and the adapter's 6 are passed through as given; their meaning is decided by
    // TaggedFactory and ObserverAdapter.
    TaggedFactory factory = new TaggedFactory(7, this.component, this.scope);
    return new ObserverAdapter(6, data, factory);
  }

  /** What the activity-retained component hands to Hilt's ActivityComponentManager. */
  public static final class Builder implements ActivityComponentBuilder {
    private final AppComponent2 component;
    private final ScopedComponent scope;
    private Activity activity;

    public Builder(AppComponent2 component, ScopedComponent scope) {
      this.component = component;
      this.scope = scope;
    }

    @Override
    public Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new FlagsComponent(component, scope);
    }
  }
}
