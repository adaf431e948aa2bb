// Stand-in for androidx.appcompat.view.menu.MenuBuilder (used as a menu identity).
package popup;

public class MenuModel {
}
