// Stand-in for androidx.appcompat.widget.MenuItemHoverListener.
package widget;

import android.view.MenuItem;

public interface HoverListener {
    void onItemHoverEnter(popup.MenuModel menu, popup.MenuEntry item);

    void onItemHoverExit(popup.MenuModel menu, MenuItem item);
}
