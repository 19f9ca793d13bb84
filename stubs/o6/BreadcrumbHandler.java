// Stand-in for the crash reporter's handler of breadcrumbs.
package o6;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
