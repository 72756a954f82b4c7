/*
 * The five square kinds; SensorScan's fog check turns FOG and FOGROCK into FOG.
 */
package dalriren;

public enum SquareType {
	NORMAL, ROCK, FOG, WALL, FOGROCK
}
