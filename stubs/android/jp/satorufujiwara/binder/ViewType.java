// Stand-in for satorufujiwara's binder: only the ViewType interface, which callers implement.
package jp.satorufujiwara.binder;

public interface ViewType {

    int viewType();
}
