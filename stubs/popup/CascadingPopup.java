// Stand-in for androidx.appcompat.view.menu.CascadingMenuPopup: handler for submenu timing, shownMenus = PopupInfo list.
package popup;

import android.os.Handler;

import java.util.ArrayList;

public final class CascadingPopup {
    public Handler handler;
    public final ArrayList shownMenus = new ArrayList();
}
