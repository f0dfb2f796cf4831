// Stand-in for the matti toolkit, which can't be had: the type of a toolbar.
package matti.gui;

public class Toolbar
{
}
