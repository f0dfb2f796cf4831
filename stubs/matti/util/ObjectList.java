// Stand-in for the matti toolkit, which can't be had: a list of objects.
package matti.util;

import java.util.Enumeration;
import java.util.Vector;

public class ObjectList extends Vector<Object>
{

public Enumeration<Object> enumerate()
{
	return elements();
}

public Object itemAt(int index)
{
	return elementAt(index);
}

//=============================================================================

public ObjectList()
{
}

/**
Holds the first count items of the array.
**/
public ObjectList(Object[] items, int count)
{
	for (int i = 0; i < count; i++)
	{
		add(items[i]);
	}
}

}
