// Stand-in for the matti toolkit, which can't be had: the insets of a component.
package matti.gui;

public class MInsets
{

	private final int top;
	private final int left;
	private final int bottom;
	private final int right;


//*****************************************************************************

public int getTop()
{
	return top;
}

public int getLeft()
{
	return left;
}

public int getBottom()
{
	return bottom;
}

public int getRight()
{
	return right;
}

//=============================================================================

public MInsets(int top, int left, int bottom, int right)
{
	this.top = top;
	this.left = left;
	this.bottom = bottom;
	this.right = right;
}

}
