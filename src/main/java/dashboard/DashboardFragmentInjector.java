/*
 * Marker type that the fragment's generated component is cast to before injection.
 */
package dashboard;

public interface DashboardFragmentInjector {}
