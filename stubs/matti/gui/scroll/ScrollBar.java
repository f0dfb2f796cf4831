// Stand-in for the matti toolkit, which can't be had: scroll bar measures.
package matti.gui.scroll;

public class ScrollBar
{

public static int thickness()
{
	return 12;
}

}
