// Stand-in for the matti toolkit, which can't be had: a rectangle of an
// applet that draws itself and takes the mouse.
package matti.gui;

import matti.geom.IRect;

public class MComponent
{

	protected int x;
	protected int y;
	protected int width;
	protected int height;
	private final MApplet applet;


//*****************************************************************************

public void setBounds(int x, int y, int width, int height)
{
	this.x = x;
	this.y = y;
	this.width = width;
	this.height = height;
}

public IRect getBounds()
{
	return new IRect(x, y, x + width, y + height);
}

public MInsets getInsets()
{
	return new MInsets(0, 0, 0, 0);
}

public MApplet getApplet()
{
	return applet;
}

public MImage loadImage(String name)
{
	return applet.loadImage(name);
}

public void redraw()
{
	applet.repaint();
}

/**
Draws in the component's own pixels. For subclasses.
**/
public void draw(MGraphics graphics)
{
}

/**
Called once the applet is initialized. For subclasses.
**/
protected void setupComponent()
{
}

/**
Mouse events in the component's own pixels. For subclasses.
**/
public void mousePressed(int x, int y)
{
}

public void mouseDragged(int x, int y)
{
}

public void mouseReleased(int x, int y)
{
}

//=============================================================================

public MComponent(MApplet applet)
{
	this.applet = applet;
	width = applet.width;
	height = applet.height;
	applet.addComponent(this);
}

public MComponent(MComponent parent)
{
	this(parent.getApplet());
}

}
