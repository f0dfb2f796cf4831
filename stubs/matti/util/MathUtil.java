// Stand-in for the matti toolkit, which can't be had: small numeric helpers.
package matti.util;

import java.util.Random;

import matti.geom.DPoint;

public final class MathUtil
{

	private static final Random RANDOM = new Random();


//*****************************************************************************

public static int half(int value)
{
	return value / 2;
}

public static double random(double min, double max)
{
	return min + RANDOM.nextDouble() * (max - min);
}

/**
A whole number from min to max, both included.
**/
public static int randomInt(int min, int max)
{
	return min + RANDOM.nextInt(max - min + 1);
}

public static DPoint randomPoint(double minX, double maxX, double minY,
	double maxY)
{
	return new DPoint(random(minX, maxX), random(minY, maxY));
}

}
