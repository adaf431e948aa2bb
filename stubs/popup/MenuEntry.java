// Stand-in for androidx.appcompat.view.menu.MenuItemImpl (used as a menu item identity).
package popup;

public class MenuEntry {
}
