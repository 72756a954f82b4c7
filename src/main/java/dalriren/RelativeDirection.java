/*
 * Four direction constants, FORWARD, BACKWARD, LEFT and RIGHT, in declaration order.
 */
package dalriren;

public enum RelativeDirection {
FORWARD, BACKWARD, LEFT, RIGHT
}
