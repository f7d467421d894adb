// Stand-in for curzbin's BottomDialog: called with the entry that was tapped.
package me.curzbin.library;

public interface OnItemClickListener {
    void click(Item item);
}
