// Stand-in for the matti toolkit, which can't be had: a key press.
package matti.gui.event;

import java.awt.Event;

public class MKeyEvent
{

	public final int key;
	public final Event awtEvent;


//=============================================================================

public MKeyEvent(Event awtEvent)
{
	this.awtEvent = awtEvent;
	key = awtEvent.key;
}

}
