package altalix.basicshapeui;

import matti.geom.Outline;
import matti.gui.MApplet;
import matti.gui.MColor;
import matti.util.ObjectList;
import matti.world.OutlineShape;
import matti.world.WorldObject;
import matti.world.group.ShapeGroup;
import matti.xml.XmlAppletSaver;
import matti.xml.XmlFormatter;

/**
Base utility for writing simple shape rendering info.
**/
public class ShapeXmlWriter extends XmlAppletSaver
{

protected XmlFormatter xmlBuffer =
	new XmlFormatter();
protected ShapeRegistry palette;
protected ShapePalette shapePanel;
protected AltaLix editor;
private String indentUnit = "  ";
private String indent = "";


//*****************************************************************************

private final ObjectList collectShapes()
{
	//orders the shapes so that groups
	//come ahead of their members
	int size = editor.getObjectCount();
	if (size == 0)
	{
		return null;
	}

	Object[] shapeList = new Object[size];
	ObjectList childrenWithInvalidParents = new ObjectList();
	WorldObject currentGroup = null;
	//work backwards in the shape list to find groups
	for (int j = size - 1, i = size - 1; i >= 0; i--)
	{
		WorldObject shape = editor.getObject(i);
		if (shape instanceof ShapeGroup && 
			((ShapeGroup) shape).getMembers()
				.hasMoreElements())
		{
			if (currentGroup != null)
			{
				//put the last group found at the end of the list
				shapeList[j--] = currentGroup;
				if (childrenWithInvalidParents.size() > 0)
				{
					int n = childrenWithInvalidParents.size();		
					for (int k = 0; k < n; k++)
					{
						shapeList[j--] = childrenWithInvalidParents.itemAt(k);
					}
					//empty this list - we're done
					childrenWithInvalidParents.removeAllElements();
				}
			}
			//remember this group and keep looping for more
			currentGroup = shape;
		}//if a group
		else if (editor.getGroupOf(shape) == null)
		{
			//shape is not in a group
			if (currentGroup != null)
			{
				//look for earlier members of the current group
				boolean childFound = false;
				// A loose shape found while a group is open is queued if more members of that
				// group lie further down.
				for (int k = i - 1; k >= 0; k--)
				{
					WorldObject other = editor.getObject(k);
					if (other instanceof ShapeGroup)
					{
						//ignore - do nothing and continue loop
					}
					else if (editor.getGroupOf(other) == currentGroup)
					{
						childFound = true;
						break;					
					}
				}//next k
				if (!childFound)
				{
					//completely finished with current group - put it at the end of the list
					shapeList[j--] = currentGroup;
					currentGroup = null;
					if (childrenWithInvalidParents.size() > 0)
					{
						int n = childrenWithInvalidParents.size();		
						for (int k = 0; k < n; k++)
						{
							//one slot per queued item
							shapeList[j--] = childrenWithInvalidParents.itemAt(k);
						}
						//done with queued items
						childrenWithInvalidParents.removeAllElements();
					}
					//put this shape in the list as well
					shapeList[j--] = shape;
				}
				else
				{
					//more members of the current group follow - queue this shape
					childrenWithInvalidParents.add(shape);
				}
			}//end group interruption
			else
			{
				//top-level shape - add it at next free position
				shapeList[j--] = shape;
			}
		}//end shape with no parent
		else
		{
			//shape with known parent - add to shape list
			shapeList[j--] = shape;
		}//end shape with known parent
	}//next i
	if (currentGroup != null)
	{
		//done with shapes, but need to add the group that got cut off
		//and the shapes queued ahead of it
		int n = childrenWithInvalidParents.size();
		shapeList[n] = currentGroup;
		for (int k = 0; k < n; k++)
		{
			shapeList[n - 1 - k] = childrenWithInvalidParents.itemAt(k);
		}
	}
	return new ObjectList(shapeList, size);
}

/**
Writes an XML file that describes the state of the workspace.
**/

public void write()
{
	println("<?xml version='1.0'?>");
	println("<Applet>");
	indent();
	//write settings
	writeSettings();
	//write workspace
	writeWorkspace();
	outdent();
	println("</Applet>");
}

/**
Writes the shapes and groups in the workspace.
**/
protected void writeWorkspace()
{
	writeLine("<Workspace>");
	indent();
	//do header stuff
	writeGroupHeader();
	//loop through shapes
	ObjectList coll = collectShapes();
	if (coll != null)
	{
		//keeps track of open xml group elements
		boolean inGroup = false;
		// Group elements never nest: a new group or an ungrouped shape closes the one that is
		// open.
		for (int n = 0, nmax = coll.size();
			n < nmax; n++)
		{
			Object item =
				coll.itemAt(n);
			if (item instanceof ShapeGroup)
			{
				if (inGroup == true)
				{
					outdent();
					writeLine("</ShapeGroup>");
				}
				else
				{
					inGroup = true;
				}
				writeLine("<ShapeGroup>");
				indent();
			}
			else
			{
				if (editor.getGroupOf(
					(WorldObject) item) == null)
				{
					if (inGroup == true)
					{
						outdent();
						writeLine("</ShapeGroup>");
						inGroup = false;
					}
				}
				writeShape(
					(WorldObject) item);
			}
		}
		if (inGroup == true)
		{
			outdent();
			writeLine("</ShapeGroup>");
		}
	}
	outdent();
	writeLine("</Workspace>");
}

/**
For subclasses.
**/
protected void writeSettings()
{

}

/**
For subclasses.
**/
protected void writeGroupHeader()
{

}

/**
For subclasses.
**/
protected void writeShapeDetails(
	WorldObject shape)
{

}

/**
Writes the given shape to the buffer.
**/
protected void writeShape(WorldObject shape)
{
	// Every shape written is cast to OutlineShape; images and regions are OutlineShapes too.
	Outline bounds = ((OutlineShape) shape)
		.getOutline();
	writeRawText("<Shape fillColor='");
	MColor c =
		((OutlineShape) shape).getColor();
	print(xmlBuffer
		.formatColor(c));
	println("'>");
	indent();
	//details from subclasses
	writeShapeDetails(shape);
	// Prints only the indent, so the outline text starts on an indented line.
	writeRawText("");
	xmlBuffer.writeOutline(out,
		bounds);
	println("");
	outdent();
	writeLine("</Shape>");
}

/**
Adds an indent unit at the end of the current
indent setting.
**/
protected void indent()
{
	indent = indent + indentUnit;
}

/**
Removes an indent unit from the end of the current
indent setting.
**/
protected void outdent()
{
	// Each call must follow a matching indent(); a surplus call gives a negative length and
	// substring throws.
	indent =
		indent.substring(0, indent
		.length() -
			indentUnit.length());
}

/**
Returns the indent in effect at this time.
**/
protected String getIndent()
{
	return indent;
}

public void writeLine(String str)
{
	println(indent + str);
}

public void writeRawText(String str)
{
	print(indent + str);
}

/**
Basic constructor.
**/
public ShapeXmlWriter(MApplet applet)
{
	super(applet);
	// Coordinates in the output are written with two decimal places.
	xmlBuffer.setPrecision(2);
	// The applet must be a BasicShapeApplet whose palette, shape palette and editor already exist.
	palette =
		((BasicShapeApplet) applet)
			.getShapes();
	shapePanel =
		((BasicShapeApplet) applet)
			.getPalette();
	editor =
		((BasicShapeApplet) applet)
			.getCanvas();
}

}
