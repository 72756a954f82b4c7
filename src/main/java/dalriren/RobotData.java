/*
 * An empty class in the dalriren package, with no fields or methods.
 */
package dalriren;

public class RobotData {

}
