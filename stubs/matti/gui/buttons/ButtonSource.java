// Stand-in for the matti toolkit, which can't be had: what a button event comes from.
package matti.gui.buttons;

public interface ButtonSource
{
}
