// Stand-in for the matti toolkit, which can't be had: what buttons act on.
package matti.gui.buttons;

public interface ButtonTarget
{
}
