/*
 * Holds one quiz row: its id, the question text, the correct answer in _ansc, three other answers,
 * the used flag and the season. DataBaseHelper.getAllQuestions fills it with the eight-argument
 * constructor from columns read in that order. The seven-argument constructor leaves _season at 0.
 */
package hpq.liquidNitrogen;

public class Question {
    
    public int _id;
    public String _question;
    public String _ansc;
    public String _ansu1;
    public String _ansu2;
    public String _ansu3;
    public int _used;
    public int _season;
    
    // Empty constructor
    public Question(){    	
    }
    // constructor
    public Question(int id, String question,String ansc,String ansu1, String ansu2,String ansu3, int used){
        this._id = id;
        this._question = question;
        this._ansc = ansc;
        this._ansu1 = ansu1;
        this._ansu2 = ansu2;
        this._ansu3 = ansu3;
        this._used = used;
    }
    
    public Question(int id, String question,String ansc,String ansu1, String ansu2,String ansu3, int used,int season){
    	 this._id = id;
         this._question = question;
         this._ansc = ansc;
         this._ansu1 = ansu1;
         this._ansu2 = ansu2;
         this._ansu3 = ansu3;
         this._used = used;
         this._season = season;
    }
    
}
