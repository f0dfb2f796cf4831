// Stand-in for the matti toolkit, which can't be had: hears a panel's buttons.
package matti.gui.buttons;

public interface ButtonListener
{

public void buttonPressed(ButtonSource event);

public void buttonReleased(ButtonSource event);

}
