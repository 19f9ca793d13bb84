// Stand-in for the crash reporter's source of breadcrumbs.
package o6;

public interface BreadcrumbSource {
    void registerHandler(BreadcrumbHandler handler);
}
