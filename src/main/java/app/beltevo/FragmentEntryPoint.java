package app.beltevo;

/** Type the generated component is cast to before BelteVoFragment is injected. */
public interface FragmentEntryPoint {}
