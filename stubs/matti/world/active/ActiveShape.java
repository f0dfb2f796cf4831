// Stand-in for the matti toolkit, which can't be had: what a world can activate.
package matti.world.active;

public interface ActiveShape
{
}
