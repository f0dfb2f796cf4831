/*
 * Tests the editor through the canvas, palette and workspace of the example applet, much as mouse
 * and key input would drive them. The helpers turn world points into press and release pairs and
 * send key events straight to the canvas. They read positions through Movable and check pixels by
 * painting the whole applet into an image. Each test starts from the new applet that
 * ExampleFixture builds, so no test depends on another.
 */
package altalix.basicshapeui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Event;
import java.awt.image.BufferedImage;
import java.util.Enumeration;

import org.junit.Test;

import matti.geom.DPoint;
import matti.geom.DRect;
import matti.geom.IPoint;
import matti.geom.IRect;
import matti.geom.Outline;
import matti.gui.MColor;
import matti.gui.event.MKeyEvent;
import matti.world.ImageShape;
import matti.world.Movable;
import matti.world.OutlineShape;
import matti.world.WorldObject;
import matti.world.group.ShapeGroup;

/**
The editor's jobs, through the example applet as its host starts it.
**/
public class ShapeEditorTest extends ExampleFixture
{


/**
 * There is no drag event between the press and the release, so the canvas judges the move from the
 * two world points alone.
 */
private void drag(DPoint from, DPoint to)
{
	canvas.mousePressedAt(from);
	canvas.mouseReleasedAt(to);
}

private static DPoint at(WorldObject shape)
{
	return ((Movable) shape).getPosition();
}

/**
 * Converts the pixel 35 in from the canvas's bottom-right corner into world units; the trash is
 * drawn around it.
 */
private DPoint trash()
{
	IRect bounds = canvas.getBounds();
	return canvas.transformPoint(new IPoint(bounds.width - 35, bounds.height - 35));
}

/**
 * The event is sent to the canvas directly, so it does not pass through the applet's own keyDown.
 */
private void key(int key, int modifiers)
{
	canvas.processKeyEvent(new MKeyEvent(
		new Event(canvas, 0L, Event.KEY_ACTION, 0, 0, key, modifiers)));
}

/**
 * Uses up the enumeration it is given.
 */
private static int count(Enumeration items)
{
	int n = 0;
	for (; items.hasMoreElements(); items.nextElement())
	{
		n++;
	}
	return n;
}

/**
 * Paints every component and scans the half-open pixel rectangle [x1,x2) by [y1,y2) for an exact
 * RGB match.
 */
private boolean shows(int x1, int y1, int x2, int y2, int rgb)
{
	BufferedImage image = new BufferedImage(600, 435, BufferedImage.TYPE_INT_RGB);
	applet.paint(image.getGraphics());
	for (int x = x1; x < x2; x++)
	{
		for (int y = y1; y < y2; y++)
		{
			// getRGB returns ARGB, so the alpha byte is masked off before comparing.
			if ((image.getRGB(x, y) & 0xffffff) == rgb)
			{
				return true;
			}
		}
	}
	return false;
}

private boolean showsTrash()
{
	// The canvas bounds are offset inside the applet, so the 10 by 10 sample sits 30 to 40 pixels
	// in from the canvas's corner, in applet coordinates.
	IRect b = canvas.getBounds();
	return shows(b.x + b.width - 40, b.y + b.height - 40, b.x + b.width - 30,
		b.y + b.height - 30, 0xaaaaaa);
}

@Test
public void startShowsPaletteColourCellsEditorAndTrash()
{
	assertEquals(applet.getShapes().size(), count(applet.getPalette().getButtons()));
	assertEquals(6, count(applet.getWorkspace().getButtons()));
	// IRect takes two corners, so this width is 595 - 75 = 520.
	assertEquals(new IRect(75, 5, 595, 430).width, canvas.getBounds().width);
	assertTrue(shows(5, 5, 70, 200, MColor.FIRST_SHAPE.toAwt().getRGB() & 0xffffff));
	assertTrue(shows(5, 5, 70, 200, 0x96bee6));
	assertTrue(showsTrash());
}

@Test
public void paletteDropAddsItsItemAtTheViewCentreSelected()
{
	// The triangle outline is 2 wide, so the expected width of 6 means the drop scales it by 3.
	// The drop also places it within 1 unit of the origin.
	WorldObject triangle = drop("triangle");
	assertTrue(triangle instanceof OutlineShape);
	assertSame(applet.getShapes().getShape("triangle").getColor(), triangle.getColor());
	assertEquals(6.0, triangle.getBoundingBox().getWidth(), 1e-9);
	assertEquals(0.0, at(triangle).x, 1.0);
	assertEquals(0.0, at(triangle).y, 1.0);
	assertTrue(drop("picture") instanceof ImageShape);
	// Each drop adds one object, so the triangle and the picture make 2.
	assertEquals(2, canvas.getObjectCount());
}

@Test
public void mouseDragsAShapeAndTheTrashDeletesIt()
{
	WorldObject square = drop("square");
	DPoint before = at(square);
	drag(before, before.offset(3.0, 2.0));
	assertEquals(before.x + 3.0, at(square).x, 1e-9);
	assertEquals(before.y + 2.0, at(square).y, 1e-9);
	drag(at(square), trash());
	assertEquals(0, canvas.getObjectCount());
}

@Test
public void outsideEditModeAGroupReleasedOnTheTrashIsDeleted()
{
	// The square sits at -8 and the triangle at 8, so the rectangle from (-14,-6) to (14,6) covers
	// both and groups them. Dropping one member on the trash then removes both.
	canvas.setEditMode(false);
	WorldObject a = dropAt("square", -8.0, 0.0);
	dropAt("triangle", 8.0, 0.0);
	drag(new DPoint(-14.0, -6.0), new DPoint(14.0, 6.0));
	drag(at(a), trash());
	assertEquals(0, canvas.getObjectCount());
}

@Test
public void arrowsNudgeTheSelectionAndDeleteKeysRemoveIt()
{
	WorldObject square = drop("square");
	DPoint p = at(square);
	// A plain arrow moves by 0.5 and a shift arrow by 0.05. After LEFT and DOWN the total is x +
	// 0.5 - 0.5 = x and y + 0.05 - 0.5 = y - 0.45.
	key(Event.RIGHT, 0);
	key(Event.UP, Event.SHIFT_MASK);
	assertEquals(p.x + 0.5, at(square).x, 1e-9);
	assertEquals(p.y + 0.05, at(square).y, 1e-9);
	key(Event.LEFT, 0);
	key(Event.DOWN, 0);
	assertEquals(p.x, at(square).x, 1e-9);
	assertEquals(p.y - 0.45, at(square).y, 1e-9);
	// Key codes 8 and 127 are ASCII backspace and delete; both remove the selection.
	key(8, 0);
	assertEquals(0, canvas.getObjectCount());
	drop("square");
	key(127, 0);
	assertEquals(0, canvas.getObjectCount());
}

@Test
public void nudgingStopsAtTheEdgeOfTheView()
{
	WorldObject square = drop("square");
	// Sixty steps of 0.5 would move the square 30 units, which is far more than the view. The
	// checks require its right edge to stop inside viewMax but within the last half unit of it.
	for (int i = 0; i < 60; i++)
	{
		key(Event.RIGHT, 0);
	}
	double right = square.getBoundingBox().getMaxX();
	assertTrue(right > canvas.getViewMax() - 0.5);
	assertTrue(right <= canvas.getViewMax());
}

@Test
public void withDeletingOffNothingIsDeletedAndTheTrashIsHidden()
{
	WorldObject square = drop("square");
	canvas.setDeleteEnabled(false);
	// With deleting turned off, the delete key, deleteSelected and a drop on the trash each leave
	// the square in place.
	key(127, 0);
	canvas.deleteSelected();
	drag(at(square), trash());
	assertEquals(1, canvas.getObjectCount());
	assertFalse(showsTrash());
	canvas.setDeleteEnabled(true);
	// The square is still selected, so once deleting is back on, this removes it.
	canvas.deleteSelected();
	assertEquals(0, canvas.getObjectCount());
}

@Test
public void regionsHoldTheShapesReleasedInsideThem()
{
	// On empty space a 1 by 1 drag adds nothing. The 10 by 8 drag after it adds a Region and
	// selects it.
	drag(new DPoint(-14.0, -11.0), new DPoint(-13.0, -10.0));
	assertEquals(0, canvas.getObjectCount());
	drag(new DPoint(-14.0, -11.0), new DPoint(-4.0, -3.0));
	Region region = (Region) canvas.getSelected();
	// The drop lands near the origin, outside the region's span of x -14..-4 and y -11..-3, so the
	// region holds nothing yet.
	WorldObject square = drop("square");
	assertEquals(0, region.getShapeCount());
	drag(at(square), new DPoint(-9.0, -7.0));
	assertEquals(1, region.getShapeCount());
	ShapeGroup both = new ShapeGroup(canvas);
	both.addMember(square);
	both.addMember(region);
	// Releasing the square where it already is, while it shares a group with the region, must not
	// count it twice.
	drag(at(square), at(square));
	assertEquals(1, region.getShapeCount());
	// Dragging inside the region moves it by (2,2), and the square moves with it from (-9,-7) to
	// (-7,-5). The region stays at index 0.
	drag(new DPoint(-13.5, -10.5), new DPoint(-11.5, -8.5));
	assertEquals(-7.0, at(square).x, 1e-9);
	assertEquals(-5.0, at(square).y, 1e-9);
	assertSame(region, canvas.getObject(0));
	drag(at(square), new DPoint(8.0, 6.0));
	assertEquals(0, region.getShapeCount());
	drag(at(square), at(region));
	// The region has moved to x -12..-2, so (-11.5,-8.5) grabs it. Only the region goes to the
	// trash, and the square it held is left as the only object.
	drag(new DPoint(-11.5, -8.5), trash());
	assertEquals(1, canvas.getObjectCount());
	assertSame(square, canvas.getObject(0));
}

@Test
public void aRectangleOverSeveralShapesGroupsThemAndTheGroupMovesAsOne()
{
	canvas.setEditMode(false);
	WorldObject a = dropAt("square", -8.0, 0.0);
	WorldObject b = dropAt("triangle", 8.0, 0.0);
	drag(new DPoint(-14.0, -6.0), new DPoint(14.0, 6.0));
	ShapeGroup group = (ShapeGroup) canvas.getSelected();
	assertEquals(2, count(group.getMembers()));
	// Moving member a by (1,1) moves b as well, from x 8 to 9.
	drag(at(a), at(a).offset(1.0, 1.0));
	assertEquals(9.0, at(b).x, 1e-9);
	canvas.ungroupSelected();
	assertEquals(2, canvas.getObjectCount());
	assertNull(canvas.getGroupOf(a));
}

@Test
public void duplicateCopiesAShapeARegionAGroupAndAPicture()
{
	WorldObject square = drop("square");
	canvas.duplicateSelected();
	WorldObject copy = canvas.getSelected();
	assertNotSame(square, copy);
	assertSame(square.getColor(), copy.getColor());
	assertEquals(4.5, copy.getBoundingBox().getWidth(), 1e-9);
	drop("picture");
	canvas.duplicateSelected();
	assertTrue(canvas.getSelected() instanceof ImageShape);
	canvas.select(canvas.addRegion(new Outline(new DRect(0, 0, 5, 5))));
	canvas.duplicateSelected();
	assertTrue(canvas.getSelected() instanceof Region);
	ShapeGroup group = new ShapeGroup(canvas);
	group.addMember(square);
	group.addMember(copy);
	canvas.select(group);
	canvas.duplicateSelected();
	assertEquals(2, count(((ShapeGroup) canvas.getSelected()).getMembers()));
	// Groups are world objects, so the count is 10. That is the square and its copy, the picture
	// and its copy, the region and its copy, the group, and then the group's copy with one copy of
	// each of its 2 members.
	assertEquals(10, canvas.getObjectCount());
}

@Test
public void colourCellsColourTheSelectionAndEveryMemberOfAGroup()
{
	WorldObject a = drop("square");
	// A press and release at workspace pixel (10,10) picks the colour cell there, which gives
	// FIRST_SHAPE.
	applet.getWorkspace().mousePressed(10, 10);
	applet.getWorkspace().mouseReleased(10, 10);
	assertSame(MColor.FIRST_SHAPE, a.getColor());
	WorldObject b = drop("triangle");
	ShapeGroup group = new ShapeGroup(canvas);
	group.addMember(a);
	group.addMember(b);
	canvas.select(group);
	canvas.setSelectedColor(MColor.SIXTH_SHAPE);
	assertSame(MColor.SIXTH_SHAPE, a.getColor());
	assertSame(MColor.SIXTH_SHAPE, b.getColor());
}

@Test
public void activateBringsTheSelectionToTheFront()
{
	WorldObject a = drop("square");
	drop("triangle");
	canvas.select(a);
	canvas.activateSelected();
	// With two objects, index 1 is the end of the list, where the square moves.
	assertSame(a, canvas.getObject(1));
}

@Test
public void fanOutPlacesEveryShapeInsideTheView()
{
	drop("square");
	drop("picture");
	canvas.addRegion(new Outline(new DRect(0, 0, 5, 5)));
	// The three objects are the square, the picture and the region; every one must land with |x|
	// below viewMax.
	canvas.fanOutSelectedGroup();
	for (int i = 0; i < 3; i++)
	{
		assertTrue(Math.abs(at(canvas.getObject(i)).x) < canvas.getViewMax());
	}
}

@Test(expected = ClassCastException.class)
public void fanOutThrowsOnAGroupInTheWorld()
{
	// Constructing a group with the canvas puts it in the world; fanOutSelectedGroup is then
	// expected to throw ClassCastException.
	new ShapeGroup(canvas);
	canvas.fanOutSelectedGroup();
}

@Test
public void scrollingStaysWithinItsLimitsAndResetEmptiesTheEditor()
{
	drop("square");
	// Twenty calls with true stop viewMin at -3, and a hundred calls with false stop viewMax at
	// 101. resetView then clears every object and puts viewMax back to 15.
	for (int i = 0; i < 20; i++)
	{
		canvas.scrollWorkspace(true);
	}
	assertEquals(-3.0, canvas.getViewMin(), 1e-9);
	for (int i = 0; i < 100; i++)
	{
		canvas.scrollWorkspace(false);
	}
	assertEquals(101.0, canvas.getViewMax(), 1e-9);
	canvas.resetView();
	assertEquals(0, canvas.getObjectCount());
	assertEquals(15.0, canvas.getViewMax(), 1e-9);
}

@Test
public void registryFindsItemsLoadsPicturesAndGivesPositions()
{
	ShapeRegistry shapes = applet.getShapes();
	assertNull(shapes.getShape("nothing"));
	PictureItem later = new PictureItem("later", "picture.gif", null, null);
	ShapeItem blank = new ShapeItem("blank", null, 0, null);
	shapes.addShape(later);
	shapes.addShape(blank);
	// A PictureItem's picture stays null until getShape looks the item up; the lookup loads it.
	assertNull(later.getPicture());
	assertSame(later, shapes.getShape("later"));
	assertNotNull(later.getPicture());
	shapes.loadImages(canvas);
	// After loadImages, an item added with a null outline has an empty outline with 0 vertices.
	assertEquals(0, blank.getShape().vertexCount());
	assertEquals(3.0, ((ShapeItem) shapes.getShape("picture")).getShape()
		.getBounds().getWidth(), 1e-9);
	applet.getPalette().clearItems();
	assertFalse(applet.getPalette().getButtons().hasMoreElements());
}

}
