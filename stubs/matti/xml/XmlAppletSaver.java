// Stand-in for the matti toolkit, which can't be had: writes an applet's state
// as text.
package matti.xml;

import java.io.PrintStream;

import matti.gui.MApplet;

public class XmlAppletSaver
{

	protected PrintStream out = System.out;
	protected MApplet applet;


//*****************************************************************************

public void print(String text)
{
	out.print(text);
}

public void println(String text)
{
	out.println(text);
}

//=============================================================================

public XmlAppletSaver(MApplet applet)
{
	this.applet = applet;
}

}
