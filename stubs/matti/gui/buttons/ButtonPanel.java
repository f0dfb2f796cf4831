// Stand-in for the matti toolkit, which can't be had: buttons in a grid of
// cells, scrolling when its content is taller than the panel.
package matti.gui.buttons;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Enumeration;

import matti.geom.IPoint;
import matti.geom.IRect;
import matti.gui.Border;
import matti.gui.MApplet;
import matti.gui.MComponent;
import matti.gui.MGraphics;
import matti.gui.MInsets;
import matti.gui.scroll.ScrollBar;
import matti.util.ObjectList;

public class ButtonPanel extends MComponent
{

	private final ObjectList buttons = new ObjectList();
	private final ObjectList listeners = new ObjectList();
	private int cellWidth = 32;
	private int cellHeight = 32;
	private int verticalSpacing;
	private int horizontalSpacing;
	private int horizontalInset;
	private int verticalInset;
	private int columns;
	private int contentHeight;
	private int scroll;
	private boolean scrolling;
	private Border border = new Border(0);
	private PaletteButton pressed;


//*****************************************************************************

public int getCellWidth()
{
	return cellWidth;
}

public int getCellHeight()
{
	return cellHeight;
}

public void setCellSize(int width, int height)
{
	cellWidth = width;
	cellHeight = height;
}

public void setSpacing(int vertical, int horizontal)
{
	verticalSpacing = vertical;
	horizontalSpacing = horizontal;
}

public void setInsets(int horizontal, int vertical)
{
	horizontalInset = horizontal;
	verticalInset = vertical;
}

public void setBorderStyle(Border border)
{
	this.border = border;
}

/**
The size of all the cells; a taller content than the panel scrolls.
**/
public void setContentSize(int width, int height)
{
	contentHeight = height;
}

/**
The number of columns; 0 fits as many as the width takes.
**/
public void setColumns(int columns)
{
	this.columns = columns;
}

public void addButton(PaletteButton button)
{
	buttons.add(button);
}

public void removeButton(PaletteButton button)
{
	buttons.remove(button);
}

public Enumeration getButtons()
{
	return buttons.enumerate();
}

public void addButtonListener(ButtonListener listener)
{
	listeners.add(listener);
}

public MInsets getInsets()
{
	return new MInsets(border.top() + verticalInset,
		border.left() + horizontalInset, border.bottom() + verticalInset,
		border.right() + horizontalInset + barWidth());
}

private int barWidth()
{
	return contentHeight > height ? ScrollBar.thickness() : 0;
}

private IRect cell(int index)
{
	MInsets insets = getInsets();
	int across = columns > 0 ? columns : Math.max(1,
		(width - insets.getLeft() - insets.getRight() + horizontalSpacing) /
		(cellWidth + horizontalSpacing));
	int left = insets.getLeft() +
		(index % across) * (cellWidth + horizontalSpacing);
	int top = insets.getTop() - scroll +
		(index / across) * (cellHeight + verticalSpacing);
	return new IRect(left, top, left + cellWidth, top + cellHeight);
}

private PaletteButton buttonAt(int x, int y)
{
	for (int i = 0; i < buttons.size(); i++)
	{
		if (cell(i).contains(new IPoint(x, y)))
		{
			return (PaletteButton) buttons.itemAt(i);
		}
	}
	return null;
}

public void draw(MGraphics g)
{
	g.awt.setColor(Color.LIGHT_GRAY);
	g.awt.fillRect(0, 0, width, height);
	for (int i = 0; i < border.left(); i++)
	{
		g.awt.draw3DRect(i, i, width - 1 - 2 * i, height - 1 - 2 * i, false);
	}
	int bar = barWidth();
	Graphics2D inner = (Graphics2D) g.awt.create(border.left(), border.top(),
		width - border.left() - border.right() - bar,
		height - border.top() - border.bottom());
	inner.translate(-border.left(), -border.top());
	for (int i = 0; i < buttons.size(); i++)
	{
		((PaletteButton) buttons.itemAt(i)).draw(new MGraphics(inner), cell(i));
	}
	inner.dispose();
	if (bar > 0)
	{
		int track = height - border.top() - border.bottom();
		int thumb = track * height / contentHeight;
		int left = width - border.right() - bar;
		g.awt.setColor(Color.WHITE);
		g.awt.fillRect(left, border.top(), bar, track);
		g.awt.setColor(Color.GRAY);
		g.awt.fill3DRect(left, border.top() +
			scroll * (track - thumb) / (contentHeight - height), bar, thumb, true);
	}
}

public void mousePressed(int x, int y)
{
	scrolling = barWidth() > 0 && x >= width - border.right() - barWidth();
	if (scrolling)
	{
		mouseDragged(x, y);
		return;
	}
	pressed = buttonAt(x, y);
	for (int i = 0; pressed != null && i < listeners.size(); i++)
	{
		((ButtonListener) listeners.itemAt(i)).buttonPressed(pressed);
	}
}

public void mouseDragged(int x, int y)
{
	if (scrolling)
	{
		int range = contentHeight - height;
		scroll = Math.max(0, Math.min(range, range * y / height));
	}
}

public void mouseReleased(int x, int y)
{
	if (pressed != null && pressed == buttonAt(x, y))
	{
		buttonReleased(pressed);
	}
	pressed = null;
}

/**
Tells the listeners that the button was released over itself.
**/
protected void buttonReleased(PaletteButton button)
{
	for (int i = 0; i < listeners.size(); i++)
	{
		((ButtonListener) listeners.itemAt(i)).buttonReleased(button);
	}
}

//=============================================================================

public ButtonPanel(MApplet applet)
{
	super(applet);
}

public ButtonPanel(MComponent panel)
{
	super(panel);
}

}
