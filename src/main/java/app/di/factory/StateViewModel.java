package app.di.factory;

import androidx.lifecycle.SavedStateHandle;

/**
 * View model whose 63 selectors each carry a fixed index from 0 to 62. Each selector also gets the
 * shared component and this instance.
 */
public final class StateViewModel extends BaseViewModel {
  public final AppComponent2 component;

  public final SavedStateHandle savedState;

  public final KeySelector delegate0;

  public final KeySelector delegate1;

  public final KeySelector delegate2;

  public final KeySelector delegate3;

  public final KeySelector delegate4;

  public final KeySelector delegate5;

  public final KeySelector delegate6;

  public final KeySelector delegate7;

  public final KeySelector delegate8;

  public final KeySelector delegate9;

  public final KeySelector delegate10;

  public final KeySelector delegate11;

  public final KeySelector delegate12;

  public final KeySelector delegate13;

  public final KeySelector delegate14;

  public final KeySelector delegate15;

  public final KeySelector delegate16;

  public final KeySelector delegate17;

  public final KeySelector delegate18;

  public final KeySelector delegate19;

  public final KeySelector delegate20;

  public final KeySelector delegate21;

  public final KeySelector delegate22;

  public final KeySelector delegate23;

  public final KeySelector delegate24;

  public final KeySelector delegate25;

  public final KeySelector delegate26;

  public final KeySelector delegate27;

  public final KeySelector delegate28;

  public final KeySelector delegate29;

  public final KeySelector delegate30;

  public final KeySelector delegate31;

  public final KeySelector delegate32;

  public final KeySelector delegate33;

  public final KeySelector delegate34;

  public final KeySelector delegate35;

  public final KeySelector delegate36;

  public final KeySelector delegate37;

  public final KeySelector delegate38;

  public final KeySelector delegate39;

  public final KeySelector delegate40;

  public final KeySelector delegate41;

  public final KeySelector delegate42;

  public final KeySelector delegate43;

  public final KeySelector delegate44;

  public final KeySelector delegate45;

  public final KeySelector delegate46;

  public final KeySelector delegate47;

  public final KeySelector delegate48;

  public final KeySelector delegate49;

  public final KeySelector delegate50;

  public final KeySelector delegate51;

  public final KeySelector delegate52;

  public final KeySelector delegate53;

  public final KeySelector delegate54;

  public final KeySelector delegate55;

  public final KeySelector delegate56;

  public final KeySelector delegate57;

  public final KeySelector delegate58;

  public final KeySelector delegate59;

  public final KeySelector delegate60;

  public final KeySelector delegate61;

  public final KeySelector delegate62;

  /**
   * The scoped component parameter is accepted but not stored.
   */
  public StateViewModel(AppComponent2 component, ScopedComponent scopedComponent,
      SavedStateHandle savedState) {
    this.component = component;
    this.savedState = savedState;
    // Passing this from the constructor hands out the view model before it is fully built.
    // Selectors must not read the fields of this class while they are being constructed, because
    // fields assigned later are still null. The index given to each selector matches the number in
    // its field name, so delegate17 gets 17. Adding a selector means using the next index, 63, and
    // declaring a matching final field, or the class will not compile.
    this.delegate0 = new KeySelector(component, this, 0);
    this.delegate1 = new KeySelector(component, this, 1);
    this.delegate2 = new KeySelector(component, this, 2);
    this.delegate3 = new KeySelector(component, this, 3);
    this.delegate4 = new KeySelector(component, this, 4);
    this.delegate5 = new KeySelector(component, this, 5);
    this.delegate6 = new KeySelector(component, this, 6);
    this.delegate7 = new KeySelector(component, this, 7);
    this.delegate8 = new KeySelector(component, this, 8);
    this.delegate9 = new KeySelector(component, this, 9);
    this.delegate10 = new KeySelector(component, this, 10);
    this.delegate11 = new KeySelector(component, this, 11);
    this.delegate12 = new KeySelector(component, this, 12);
    this.delegate13 = new KeySelector(component, this, 13);
    this.delegate14 = new KeySelector(component, this, 14);
    this.delegate15 = new KeySelector(component, this, 15);
    this.delegate16 = new KeySelector(component, this, 16);
    this.delegate17 = new KeySelector(component, this, 17);
    this.delegate18 = new KeySelector(component, this, 18);
    this.delegate19 = new KeySelector(component, this, 19);
    this.delegate20 = new KeySelector(component, this, 20);
    this.delegate21 = new KeySelector(component, this, 21);
    this.delegate22 = new KeySelector(component, this, 22);
    this.delegate23 = new KeySelector(component, this, 23);
    this.delegate24 = new KeySelector(component, this, 24);
    this.delegate25 = new KeySelector(component, this, 25);
    this.delegate26 = new KeySelector(component, this, 26);
    this.delegate27 = new KeySelector(component, this, 27);
    this.delegate28 = new KeySelector(component, this, 28);
    this.delegate29 = new KeySelector(component, this, 29);
    this.delegate30 = new KeySelector(component, this, 30);
    this.delegate31 = new KeySelector(component, this, 31);
    this.delegate32 = new KeySelector(component, this, 32);
    this.delegate33 = new KeySelector(component, this, 33);
    this.delegate34 = new KeySelector(component, this, 34);
    this.delegate35 = new KeySelector(component, this, 35);
    this.delegate36 = new KeySelector(component, this, 36);
    this.delegate37 = new KeySelector(component, this, 37);
    this.delegate38 = new KeySelector(component, this, 38);
    this.delegate39 = new KeySelector(component, this, 39);
    this.delegate40 = new KeySelector(component, this, 40);
    this.delegate41 = new KeySelector(component, this, 41);
    this.delegate42 = new KeySelector(component, this, 42);
    this.delegate43 = new KeySelector(component, this, 43);
    this.delegate44 = new KeySelector(component, this, 44);
    this.delegate45 = new KeySelector(component, this, 45);
    this.delegate46 = new KeySelector(component, this, 46);
    this.delegate47 = new KeySelector(component, this, 47);
    this.delegate48 = new KeySelector(component, this, 48);
    this.delegate49 = new KeySelector(component, this, 49);
    this.delegate50 = new KeySelector(component, this, 50);
    this.delegate51 = new KeySelector(component, this, 51);
    this.delegate52 = new KeySelector(component, this, 52);
    this.delegate53 = new KeySelector(component, this, 53);
    this.delegate54 = new KeySelector(component, this, 54);
    this.delegate55 = new KeySelector(component, this, 55);
    this.delegate56 = new KeySelector(component, this, 56);
    this.delegate57 = new KeySelector(component, this, 57);
    this.delegate58 = new KeySelector(component, this, 58);
    this.delegate59 = new KeySelector(component, this, 59);
    this.delegate60 = new KeySelector(component, this, 60);
    this.delegate61 = new KeySelector(component, this, 61);
    this.delegate62 = new KeySelector(component, this, 62);
  }
}
