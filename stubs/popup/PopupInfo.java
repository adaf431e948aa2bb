// Stand-in for androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo: menu = the shown menu.
package popup;

public final class PopupInfo {
    public MenuModel menu;
}
