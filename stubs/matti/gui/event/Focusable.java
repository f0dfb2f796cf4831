// Stand-in for the matti toolkit, which can't be had: a component that takes keys.
package matti.gui.event;

public interface Focusable
{

public void processKeyEvent(MKeyEvent event);

}
