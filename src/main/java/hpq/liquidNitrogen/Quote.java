/*
 * Holds one compendium row built by DataBaseHelper.getAllQuotesForChampion; the constructor takes
 * champion before quote, matching the column order.
 */
package hpq.liquidNitrogen;

public class Quote {
    
    public int id;
    public String quote;
    public String addon;
    public String champion;

    // Empty constructor
    public Quote(){    	
    }
    // constructor
    public Quote(int id, String champion ,String quote,String addon){
    	this.id = id;
        this.champion = champion;
        this.quote = quote;
        this.addon = addon;
    }    
 }
