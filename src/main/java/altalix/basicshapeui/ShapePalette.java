package altalix.basicshapeui;

import java.util.Enumeration;
import java.util.NoSuchElementException;

import matti.geom.DRect;
import matti.geom.Outline;
import matti.gui.MApplet;
import matti.gui.MColor;
import matti.gui.MComponent;
import matti.gui.buttons.ButtonPanel;
import matti.gui.buttons.PaletteButton;
import matti.util.IconTransform;

/**
Palette for basic shape editor.
**/
public class ShapePalette extends ButtonPanel
{

private static IconTransform iconSize =
	new IconTransform(52, 52);
private ShapeRegistry model;
private int originX, originY, width, height;


//*****************************************************************************

public void addShape(PaletteItem item)
{
	addShape(item, item.getColor());
}

/**
Adds a button for the given palette item at the given scale.
**/
public void addShape(PaletteItem item, double sc)
{
	addShape(item, item.getColor(), sc);
}

public void addShape(PaletteItem item, MColor color)
{
	addShape(item, color, 1.0);
}

public void addShape(PaletteItem item, MColor color, double sc)
{
	// A scale of zero is treated as 1, which keeps margin = 0.15 / sc finite.
	if (sc == 0.0)
	{
		sc = 1;
	}
	PaletteButton newItem = new PaletteButton();
	if ((item instanceof ShapeItem) && !(item instanceof PictureItem))
	{
		ShapeItem base = (ShapeItem) item;
		Outline bounds = base.getShape();
		DRect env = bounds.getBounds();
		//cell aspect ratio
		double availH =
			getCellWidth();
		double availV =
			getCellHeight();
		double aspect =
			availH / availV;
		double invAspect =
			availV / availH;
		// For example, at sc 1 the padding is 15% on each side of the longer dimension, which
		// leaves 70% for the shape; the 1 - 2 * margin divisor assumes sc is above 0.3.
		double margin = 0.15 / sc;
		double width =
			Math.abs(env.getMaxX() -
			env.getMinX());
		double height =
			Math.abs(env.getMaxY() -
			env.getMinY());
		double protrusionH =
			0;
		double protrusionV =
			0;
		double orgHx = env.getMinX();
		double orgHxR = env.getMaxX();
		double orgVy = env.getMinY();
		//padding around the shape
		if (width >= height)
		{
			protrusionH =
				(margin * width / (1 -
				2 * margin));
			protrusionV =
				((invAspect *
				width / (1 - 2 * margin)) -
				height) / 2;
		}
		else
		{
			protrusionH =
				((aspect *
				height / (1 - 2 * margin)) -
				width) / 2;
			protrusionV =
				(margin * height / (1 -
				2 * margin));
		}
		//fit the padded shape into the icon box
		iconSize.configure(0.0, orgHxR +
			protrusionH - (orgHx -
			protrusionH), orgVy -
			(2 * protrusionV));
		//make the button outline from the shape
		newItem.setOutline(
			iconSize.apply(bounds));
		newItem.setColor(color);
	}
	else if (item instanceof PictureItem)
	{
		int dim = 10;
		//picture sized to the cell less a margin
		newItem.setImage(((PictureItem) item)
			.getPicture().scaledCopy(getCellWidth() -
			dim, getCellHeight() - dim, 0));
	}
	//keep track of the source
	newItem.setData(item);
	//add to palette
	addButton(newItem);
}

/**
Makes the canvas the listener of this palette's buttons, so that a released
button drops its item into the canvas.
**/
public void attachCanvas(AltaLix canvas)
{
	addButtonListener(canvas);
}

public void clearItems()
{
	Enumeration table = getButtons();
	try
	{
		// Every pass removes the first button and fetches a fresh enumeration; the loop ends when
		// nextElement throws on an empty palette.
		while (table != null)
		{
			removeButton((PaletteButton)
				table.nextElement());
			table = getButtons();
		}
	}
	catch (NoSuchElementException nse)
	{
	}
}

public void setBounds(int x, int y, int width, int height)
{
	super.setBounds(x, y, width, height);
	// Each resize forces cells back to 52 by 52, and that also replaces the shared icon transform.
	setCellSize(52, 52);
	setSpacing(3, 3);
	originX = x;
	originY = y;
	this.width = width;
	this.height = height;
}

public void setCellSize(int width, int height)
{
	super.setCellSize(width, height);
	iconSize = new IconTransform(width, height);
}

//=============================================================================

public ShapePalette(MApplet applet, ShapeRegistry model)
{
	super(applet);
	this.model = model;
}

public ShapePalette(MComponent panel, ShapeRegistry model)
{
	super(panel);
	this.model = model;
}

}
