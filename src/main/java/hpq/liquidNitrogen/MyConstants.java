/*
 * Game-wide tuning values; raising currentBaseVersion above the stored updateValue makes
 * ChampionsListActivity recopy the database.
 */
package hpq.liquidNitrogen;

public class MyConstants {

	public static int askCount = 15;
	public static int askCountSuddenDeath = 30;
	public static int currentBaseVersion = 10;
	public static int pointsForAnswers = 1000;
	public static String baseName = "hp.sqlite";
	public static int minimumCorrectAnswers =6;
   
}
