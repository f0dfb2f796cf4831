package altalix.basicshapeui;

import java.awt.Event;
import java.awt.event.InputEvent;
import java.util.Enumeration;

import matti.geom.DPoint;
import matti.geom.DRect;
import matti.geom.IPoint;
import matti.geom.IRect;
import matti.geom.Outline;
import matti.gui.MApplet;
import matti.gui.MColor;
import matti.gui.MComponent;
import matti.gui.MGraphics;
import matti.gui.MImage;
import matti.gui.MInsets;
import matti.gui.buttons.ButtonListener;
import matti.gui.buttons.ButtonSource;
import matti.gui.buttons.ButtonTarget;
import matti.gui.buttons.PaletteButton;
import matti.gui.event.Focusable;
import matti.gui.event.MKeyEvent;
import matti.util.IconTransform;
import matti.util.MathUtil;
import matti.util.ObjectList;
import matti.world.ImageShape;
import matti.world.InteractiveWorld;
import matti.world.Movable;
import matti.world.OutlineShape;
import matti.world.WorldObject;
import matti.world.active.ActiveShape;
import matti.world.group.ShapeGroup;

/**
The shape editor panel.
**/
public class AltaLix extends InteractiveWorld
    implements ButtonListener, ButtonTarget, Focusable, AltaLixActions
{

	protected int extent = 15;
	protected IconTransform pixelGrid;
	protected int maxScroll = 100;
	protected int minScroll = 5;
	protected int scrollStep = 2;
	private boolean enabled = true;
	private boolean forwardEvents = true;
	private boolean deleteEnabled = true;
	private boolean showTrash = true;
	private IPoint trashPosition;
	private MImage trashIcon;
	private MImage trashIconActive;
	private boolean overTrash = false;
	protected boolean editMode = false;


//*****************************************************************************

/**
Adds a region with the given outline to this editor.
**/
public Region addRegion(Outline region)
{
	Region added = new Region(this, region);
	addObject(added);
	return added;
}

/**
Adds a filled shape to this editor with the given data.

@param bounds  The definition of the shape.
@param color  The fill color.
**/
public WorldObject addShapeWithColor(Outline bounds, MColor color)
{
	OutlineShape shape =
		new OutlineShape(this, new Outline(bounds));
	shape.setColor(color);
	addItem(shape);
	return shape;
}

/**
Adds a new item to this editor.
**/
protected WorldObject addItem(WorldObject shape)
{
	addObject(shape);
	return shape;
}

/**
Adds an appropriate shape to the world, based on the given palette item.
**/
public WorldObject createShapeFromItem(PaletteItem item)
{
	// A null item or an unknown PaletteItem subclass leaves shape null, and that null is still
	// added and positioned.
	WorldObject shape = null;
	if ((item instanceof ShapeItem) &&
		!(item instanceof PictureItem))
	{
		ShapeItem base = (ShapeItem) item;
		// Palette outlines are stored at icon scale, so they are enlarged threefold when placed in
		// the world.
		shape = new OutlineShape(this,
			new Outline(base.getShape()).scaled(3.0));
		shape.setColor(base.getColor());
	}
	else if (item instanceof PictureItem)
	{
		PictureItem base = (PictureItem) item;
		ImageShape imageShape = new ImageShape(this, base.getPicture(),
			base.getShape());
		imageShape.setDisplayMode(base.getOrder());
		shape = imageShape;
	}
	addItem(shape);
	applyViewTransform(shape);
	return shape;
}

public void blinkCaret()
{
}

public void buttonPressed(ButtonSource event)
{
	//do nothing
}

/**
Drops the released palette item into this editor.
**/
public void buttonReleased(ButtonSource event)
{
	PaletteItem item = (PaletteItem)
		((PaletteButton) event).getData();
	WorldObject shape =
		createShapeFromItem(item);
	select(shape);
	//tell the regions about the new shape
	updateGroupsAfterMove(shape,
		((Movable) shape).getPosition());
	redraw();
}

private final void updateTrashBounds()
{
	// Places the trash icon 20 pixels in from the right and bottom edges, allowing 30 by 32 for
	// the icon; only setBounds and setupComponent recompute it.
	trashPosition = new IPoint(width -
		(30 + 20),
		height -
		(32 + 20));
}

public boolean canGainFocus()
{
	return true;
}

/**
Moves the shape into the visible area, with a small random offset.
**/
public void applyViewTransform(WorldObject shape)
{
	// The point is the view centre: the negated origin shifted by half the width and height, then
	// mapped into world coordinates.
	DPoint xform = transformPoint(getOrigin()
		.times(-1).translate(MathUtil.half(width),
		MathUtil.half(height)));
	// Jitters by up to one world unit on each axis, so repeated drops or duplicates do not stack
	// exactly on top of each other.
	DPoint xformP = new DPoint(xform
		.plus(new DPoint(MathUtil.random(-1.0, 1.0), MathUtil.random(-1.0, 1.0))));
	// Only outline shapes (regions and images among them) and groups are moved.
	if (shape instanceof OutlineShape)
	{
		((OutlineShape) shape).moveTo(xformP);
	}
	else if (shape instanceof ShapeGroup)
	{
		((ShapeGroup) shape).moveTo(xformP);
	}
}

public void resetView()
{
	// The view is reset before the objects are cleared, and the range goes back to plus or minus
	// extent.
	reset();
	removeAllObjects();
	setViewRange(-extent, extent);
	redraw();
}

/**
Duplicates the given shape.
**/
private final WorldObject duplicateShape(WorldObject shape)
{
	WorldObject result = null;
	if (shape instanceof Region)
	{
		result =
			new Region(this, new Outline(
			((Region) shape).getOutline()));
		result.setColor(((Region) shape).getColor());
		addObject(result);
		applyViewTransform(result);
	}
	else if (shape instanceof ShapeGroup)
	{
		ShapeGroup group =
			new ShapeGroup(this);
		Enumeration children =
			((ShapeGroup) shape).getMembers();
		while (children.hasMoreElements())
		{
			OutlineShape child =
				(OutlineShape) children.nextElement();
			OutlineShape copy =
				new OutlineShape(this, new Outline(
					child.getOutline()));
			copy.setColor(child.getColor());
			group.addMember(copy);
			// Each copied member is added to the world as well as to the new group, but the group
			// object itself is not added here.
			addObject(copy);
		}
		applyViewTransform(group);
		result = group;
	}
	else if (shape instanceof ImageShape)
	{
		result = addItem(new ImageShape(
			(ImageShape) shape));
		applyViewTransform(result);
	}
	else if (shape instanceof OutlineShape)
	{
		result = addShapeWithColor(new Outline(
			((OutlineShape) shape).getOutline()),
			((OutlineShape) shape).getColor());
		applyViewTransform(result);
	}
	return result;
}

/**
Duplicates the currently selected shape.
**/
public void duplicateSelected()
{
	// With nothing selected, or an unhandled type, duplicateShape returns null and that null is
	// what gets selected.
	select(duplicateShape(
		getSelected()));
	redraw();
}

/**
Deletes the selected shape from this editor.
**/
public void deleteSelected()
{
	if (deleteEnabled)
	{
		removeObject(getSelected());
		redraw();
	}
}

/**
Draws this shape editor.
**/
public void draw(MGraphics graphics)
{
	super.draw(graphics);
	// The trash is drawn only once the active icon has loaded; nothing checks trashIcon
	// separately.
	if (showTrash && trashIconActive != null)
	{
		graphics.drawImage(
			(overTrash) ? trashIconActive :
			trashIcon, getOrigin().times(-1).shift(trashPosition));
	}
}

/**
Activates the selected shape.
**/
public void activateSelected()
{
	ActiveShape shape =
		(ActiveShape) getSelected();
	if (shape != null)
	{
		activate(shape);
	}
}

public void gainFocus()
{
}

public ShapeRegistry getPalette()
{
	return ((BasicShapeApplet) getApplet())
		.getShapes();
}

public boolean isEnabled()
{
	return enabled;
}

/**
Set up to drag shapes into existence.
**/
public void selectArea(DRect path, ObjectList event)
{
	if (!editMode)
	{
		//outside edit mode, just pass the selection on
		if (forwardEvents)
		{
			super.selectArea(path, event);
		}
		return;
	}
	// Any region, or any shape already inside a region, in the selection cancels the whole drag in
	// edit mode.
	Enumeration items = event.enumerate();
	//drag an empty region
	while (items.hasMoreElements())
	{
		Object obj =
			items.nextElement();
		if (obj instanceof Region)
		{
			return;
		}
		if (findRegionContaining(
			(WorldObject) obj) != null)
		{
			return;
		}
	}
	// A region is created only when nothing was hit and the drag is larger than 4 by 4, so a plain
	// click does not make one.
	if (event.size() == 0 &&
		path.getWidth() > 4.0 &&
		path.getHeight() > 4.0)
	{
		//nothing selected, so make a region
		//from the dragged rectangle
		select(addRegion(
			new Outline(path)));
		return;
	}
	if (forwardEvents)
	{
		super.selectArea(path, event);
	}
}

/**
Returns the first region this shape is in,
null if none.
**/
public Region findRegionContaining(
	WorldObject shape)
{
	Enumeration regions = getObjects();
	while (regions.hasMoreElements())
	{
		WorldObject candidate =
			(WorldObject) regions.nextElement();
		if ((candidate instanceof Region) &&
			((Region) candidate).contains(shape))
		{
			return (Region) candidate;
		}
	}
	return null;
}

/**
Returns true if the given point is
within the trashcan rectangle.
**/
private final boolean isOverTrash(DPoint point)
{
	IPoint trashPos =
		getOrigin().times(-1).shift(
		trashPosition);
	// The trash hit box is a fixed 32 by 32 at trashPosition, in screen coordinates, so the point
	// is transformed before testing. Only a shown trash is hit, and only while deleting is enabled.
	IRect trashRect = new IRect(
		trashPos.x,
		trashPos.y,
		trashPos.x +
		32,
		trashPos.y +
		32);
	return showTrash && deleteEnabled &&
		trashRect.contains(transformPoint(point));
}

public void loseFocus()
{
}

public void mousePressedAt(DPoint pressPos)
{
	super.mousePressedAt(pressPos);
	// Remembered so draw can show the active trash icon while a drag starts over it.
	overTrash = isOverTrash(pressPos);
}

/**
Checks each region to see if
the selected shape is in it
now, and if so, claim it.
**/
public void mouseReleasedAt(DPoint pressPos)
{
	super.mouseReleasedAt(pressPos);
	WorldObject selection = getSelected();
	if (selection != null)
	{
		if (editMode)
		{
			if (selection instanceof Region)
			{
				//do trash for regions
				if (isOverTrash(pressPos))
				{
					((Region) selection)
						.releaseShapes();
					removeSelection();
				}
				else if (
					((Region) selection).getShapeCount() > 0)
				{
					//it is a region with
					//some things in it
					sendToBack(selection);
					select(null);
				}
			}
			else
			{
				// Regions are updated before the trash test, so a shape dropped on the trash is
				// still reported to them first.
				updateGroupsAfterMove(
					selection, pressPos);
				if (isOverTrash(pressPos))
				{
					//delete shape
					removeSelection();
				}
			}
		}
		else if (isOverTrash(pressPos))
		{
			removeSelection();
		}
	}
	// Cleared on every release, even when nothing was selected.
	overTrash = false;
}

/**
Allow the delete key to delete the selected object,
and the arrow keys to move it.
**/
public void processKeyEvent(
	MKeyEvent event)
{
	WorldObject s = getSelected();
	if (s == null)
	{
		return;
	}
	// Delete or Backspace deletes, but only while deleting is enabled.
	if (event.key == Event.DELETE ||
		event.key == Event.BACK_SPACE)
	{
		if (deleteEnabled)
		{
			removeSelection();
		}
	}
	else if (s instanceof Movable)
	{
		boolean shiftDown =
			((event.awtEvent.modifiers &
			InputEvent.SHIFT_MASK) != 0);
		Movable moveable =
			(Movable) s;
		// Holding Shift gives the smaller step of 0.05 world units; the plain step is 0.5.
		double incr = (shiftDown) ? 0.05 : 0.5;
		DPoint step = null;
		if (event.key == Event.UP)
		{
			step = moveable.getPosition()
				.offset(0.0, incr);
		}
		else if (event.key == Event.DOWN)
		{
			step = moveable.getPosition()
				.offset(0.0, -incr);
		}
		else if (event.key == Event.LEFT)
		{
			step = moveable.getPosition()
				.offset(-incr, 0.0);
		}
		else if (event.key == Event.RIGHT)
		{
			step = moveable.getPosition()
				.offset(incr, 0.0);
		}
		//the bounds are checked where the step leads
		if (step != null)
		{
			moveable.moveTo(step);
		}
		int gap = 1;
		//allow for border
		//make sure it stays
		//in view port.
		DRect shapeBounds =
			s.getBoundingBox();
		IRect viewBounds =
			getBounds();
		MInsets insets = getInsets();
		// The view rectangle is shrunk by the insets plus a one-pixel gap on every side, and by
		// one more pixel to keep the far edge inside.
		viewBounds.x =
			insets.getLeft() + gap;
		viewBounds.y =
			insets.getTop() + gap;
		viewBounds.width -=
			insets.getLeft() +
			insets.getRight() + gap * 2 + 1;
		viewBounds.height -=
			insets.getTop() +
			insets.getBottom() + gap * 2 + 1;
		DRect portBounds =
			transformRect(viewBounds);
		DPoint correction =
			new DPoint(0.0, 0.0);
		//push the shape back inside
		//the view port
		if (shapeBounds.getMinX() <
			portBounds.getMinX())
		{
			correction.x = portBounds.getMinX() -
				shapeBounds.getMinX();
		}
		else if (shapeBounds.getMaxX() >
			portBounds.getMaxX())
		{
			correction.x = portBounds.getMaxX() -
				shapeBounds.getMaxX();
		}
		if (shapeBounds.getMinY() <
			portBounds.getMinY())
		{
			correction.y = portBounds.getMinY() -
				shapeBounds.getMinY();
		}
		else if (shapeBounds.getMaxY() >
			portBounds.getMaxY())
		{
			correction.y = portBounds.getMaxY() -
				shapeBounds.getMaxY();
		}
		// Keys other than the four arrows leave step null, so nothing moves, though redraw still
		// runs.
		if (step != null)
		{
			moveable.moveTo(
				step.plus(correction));
		}
	}
	redraw();
}

/**
Puts every shape at a random place and angle
inside the view port.
**/
public void fanOutSelectedGroup()
{
	//allow for border
	int gap = 1;
	//make sure it stays
	//in view port.
	IRect viewBounds =
		getBounds();
	MInsets insets = getInsets();
	viewBounds.x =
		insets.getLeft() + gap;
	viewBounds.y =
		insets.getTop() + gap;
	viewBounds.width -=
		insets.getLeft() +
		insets.getRight() + gap * 2 + 1;
	viewBounds.height -=
		insets.getTop() +
		insets.getBottom() + gap * 2 + 1;
	DRect portBounds = transformRect(
		viewBounds);
	Enumeration shapes = getObjects();
	while (shapes.hasMoreElements())
	{
		// Every world object is cast to OutlineShape here, so a group in the world throws
		// ClassCastException; regions and images are OutlineShapes.
		OutlineShape shape =
			(OutlineShape) shapes.nextElement();
		double rotationStep =
			getRotationStep();
		//randomize start angle
		shape.rotate(
			shape.getPosition(),
			MathUtil.randomInt(0,
			(int) (Math.PI / rotationStep)) *
				rotationStep);
		shape.moveTo(
			MathUtil.randomPoint(
			portBounds.getMinX(),
			portBounds.getMaxX(),
			portBounds.getMinY(),
			portBounds.getMaxY()));
	}
	redraw();
}

/**
Deletes the selected shape and selects
the next shape up, if any.
**/
public void removeSelection()
{
	removeObject(getSelected());
	// The next selection is the last object in the list, which is the topmost one.
	if (getObjectCount() > 0)
	{
		select(
			getObject(getObjectCount() - 1));
	}
}

/**
Turns deleting on/off; turning it off
also hides the trashcan.
**/
public void setDeleteEnabled(boolean s)
{
	deleteEnabled = s;
	if (!deleteEnabled)
	{
		// Turning deleting back on does not show the trash again; setShowTrash has to be called as
		// well.
		showTrash = false;
	}
}

public void setBounds(int x, int y, int width,
	int height)
{
	super.setBounds(x, y, width,
		height);
	updateTrashBounds();
}

public void setSelectedColor(MColor value)
{
	applyColor(value);
}

/**
Sets the color for the selected shape
and any selected shapes in a group.
**/
public void applyColor(MColor value)
{
	WorldObject base =
		getSelected();
	if (base != null)
	{
		//maybe a group of shapes
		if (base instanceof ShapeGroup)
		{
			Enumeration table =
				((ShapeGroup) base).getMembers();
			while (table.hasMoreElements())
			{
				WorldObject shape =
					(WorldObject) table.nextElement();
				shape.setColor(value);
			}
		}
		else
		{
			//a single shape
			base.setColor(value);
		}
	}
	redraw();
}

public void setEnabled(boolean value)
{
	enabled = value;
}

public void setShowTrash(boolean show)
{
	showTrash = show;
}

public void setEditMode(boolean value)
{
	editMode = value;
}

/**
Turn event forwarding on/off.
**/
public void setForwardEvents(boolean s)
{
	forwardEvents = s;
}

protected void setupComponent()
{
	trashIcon =
		loadImage("trash_n.gif");
	trashIconActive =
		loadImage("trash_d.gif");
	updateTrashBounds();
}

public void ungroupSelected()
{
	WorldObject selection =
		getSelected();
	if (selection instanceof ShapeGroup)
	{
		((ShapeGroup) selection)
			.ungroup();
	}
}

/**
Tells every region that the given
shape has moved.
**/
private final void updateGroupsAfterMove(
	WorldObject shape, DPoint movePath)
{
	Enumeration objects =
		getObjects();
	while (objects.hasMoreElements())
	{
		Object obj = objects.nextElement();
		if (obj instanceof Region)
		{
			((Region) obj)
				.shapeMoved(shape,
				movePath);
		}
	}
}

/**
Narrows or widens the visible range by one step.
**/
public void scrollWorkspace(boolean left)
{
	double viewMin = getViewMin();
	double viewMax = getViewMax();
	double newMin;
	double newMax;
	if (left)
	{
		// Narrowing stops once the minimum rises above -minScroll; widening stops once the maximum
		// passes maxScroll. Each step moves both ends by scrollStep.
		if (viewMin <= -minScroll)
		{
			newMin = viewMin + scrollStep;
			newMax = viewMax - scrollStep;
		}
		else
		{
			return;
		}
	}
	else
	{
		if (viewMax <= maxScroll)
		{
			newMin = viewMin - scrollStep;
			newMax = viewMax + scrollStep;
		}
		else
		{
			return;
		}
	}
	setViewRange(newMin, newMax);
	redraw();
}

//=============================================================================

public AltaLix(MApplet applet)
{
	super(applet);
	setViewRange(-extent, extent);
}

public AltaLix(MComponent panel)
{
	super(panel);
	setViewRange(-extent, extent);
}

}
