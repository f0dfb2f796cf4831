/*
 * Checks that ShapeXmlWriter writes groups and loose shapes in the right order, and that
 * WorkspaceLoader reads its output back. write catches the writer's output by pointing System.out
 * at a byte buffer. outline boils the XML down to its sequence of group tags and fillColor
 * attributes, which the tests compare with what they expect. load feeds a string to the loader.
 */
package altalix.basicshapeui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import matti.world.OutlineShape;
import matti.world.WorldObject;
import matti.world.group.ShapeGroup;
import matti.xml.XmlFormatter;

/**
Saving the workspace as XML and loading it back.
**/
public class WorkspaceXmlTest extends ExampleFixture
{

private String write()
{
	PrintStream standard = System.out;
	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	// Autoflush is on, and the finally block puts System.out back even when write throws.
	System.setOut(new PrintStream(bytes, true));
	try
	{
		new ShapeXmlWriter(applet).write();
	}
	finally
	{
		System.setOut(standard);
	}
	// Decodes the bytes with the platform's default charset.
	return bytes.toString();
}

private static List<String> outline(String xml)
{
	List<String> found = new ArrayList<String>();
	// Keeps only the opening and closing ShapeGroup tags and the fillColor attributes, in document
	// order, and drops all other text.
	Matcher m = Pattern.compile("</?ShapeGroup>|fillColor='[^']*'").matcher(xml);
	while (m.find())
	{
		found.add(m.group());
	}
	return found;
}

private void load(String xml)
{
	new WorkspaceLoader(applet).load(new StringReader(xml));
}

private static String fill(WorldObject shape)
{
	// The expected attribute comes from the same XmlFormatter the writer uses, so the comparison
	// does not depend on how colours are formatted.
	return "fillColor='" + new XmlFormatter().formatColor(shape.getColor()) + "'";
}

@Test
public void aLooseShapeBetweenGroupMembersIsWrittenOnceAheadOfTheGroup()
{
	WorldObject m1 = drop("square");
	WorldObject a = drop("triangle");
	WorldObject m2 = drop("diamond");
	ShapeGroup group = new ShapeGroup(canvas);
	group.addMember(m1);
	group.addMember(m2);
	// The world order is m1, a, m2, group, but the triangle a between the members is written once,
	// ahead of the group.
	assertEquals(List.of(fill(a), "<ShapeGroup>", fill(m1), fill(m2), "</ShapeGroup>"),
		outline(write()));
}

@Test
public void aGroupOrALooseShapeBelowAGroupWritesTheShapesQueuedAheadOfIt()
{
	WorldObject x = drop("diamond");
	WorldObject n0 = drop("square");
	WorldObject b = drop("triangle");
	WorldObject n1 = drop("square");
	ShapeGroup lower = new ShapeGroup(canvas);
	lower.addMember(n0);
	lower.addMember(n1);
	WorldObject m1 = drop("square");
	WorldObject a = drop("triangle");
	WorldObject m2 = drop("square");
	ShapeGroup upper = new ShapeGroup(canvas);
	upper.addMember(m1);
	upper.addMember(m2);
	// The world order is x, n0, b, n1, lower, m1, a, m2, upper. The loose shapes x and b go ahead
	// of the lower group, and a goes between the two groups.
	assertEquals(List.of(fill(x), fill(b), "<ShapeGroup>", fill(n0), fill(n1), "</ShapeGroup>",
		fill(a), "<ShapeGroup>", fill(m1), fill(m2), "</ShapeGroup>"), outline(write()));
}

@Test
public void theWrittenWorkspaceLoadsBack()
{
	WorldObject loose = drop("triangle");
	ShapeGroup group = new ShapeGroup(canvas);
	group.addMember(drop("square"));
	group.addMember(drop("diamond"));
	String xml = write();
	assertTrue(xml.contains("<CPolygon>"));
	canvas.resetView();
	load(xml);
	// Three shapes plus the group give 4 objects. The loose triangle comes back first and 6 wide,
	// the group comes last, and the group holds object 1.
	assertEquals(4, canvas.getObjectCount());
	assertEquals(fill(loose), fill(canvas.getObject(0)));
	assertEquals(6.0, canvas.getObject(0).getBoundingBox().getWidth(), 0.01);
	ShapeGroup loaded = (ShapeGroup) canvas.getObject(3);
	assertEquals(loaded, canvas.getGroupOf(canvas.getObject(1)));
	// Writing the loaded workspace gives the same sequence of groups and colours as the first
	// write.
	assertEquals(outline(xml), outline(write()));
}

@Test
public void theLoaderSkipsUnknownTagsAndShapesWithoutAPolygon()
{
	load("<Applet><Workspace><Shape fillColor=''><CPolygon>0,0 1,0 0,1</CPolygon>"
		+ "</Shape><Shape fillColor='#ff0000'/><Note/><ShapeGroup><Shape fillColor='#ff0000'/>"
		+ "</ShapeGroup></Workspace></Applet>");
	// The unknown Note tag and both shapes without a CPolygon are skipped, so only the triangle
	// and an empty group remain. The triangle's empty fillColor loads as a null colour.
	assertEquals(2, canvas.getObjectCount());
	assertFalse(((ShapeGroup) canvas.getObject(1)).getMembers().hasMoreElements());
	assertEquals(3, ((OutlineShape) canvas.getObject(0)).getOutline().vertexCount());
	assertNull(canvas.getObject(0).getColor());
}

@Test
public void textThatDoesNotParseLoadsNothing()
{
	drop("square");
	load("<Applet><Workspace>");
	// The unclosed document loads nothing, and the square dropped earlier stays the only object.
	assertEquals(1, canvas.getObjectCount());
}

}
