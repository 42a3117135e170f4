package diff;

/**
 * One run of unmatched lines. Bounds are 1-based and inclusive; a side with no lines has end 0
 * and start equal to the number of that side's lines before the run, and a null text.
 */
public class Difference 
{
    private int firstStart;
    private int firstEnd;
    private int secondStart;
    private int secondEnd;
    private String firstText;
    private String secondText;
    
    public Difference( int firstStart, int firstEnd, int secondStart, int secondEnd, String firstText, String secondText ) {
        this.firstStart = firstStart;
        this.firstEnd = firstEnd;
        this.secondStart = secondStart;
        this.secondEnd = secondEnd;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    
    public int getFirstStart() { return firstStart; }
    public int getFirstEnd() { return firstEnd; }
    public int getSecondStart() { return secondStart; }
    public int getSecondEnd() { return secondEnd; }
    public String getFirstText() { return firstText; }
    public String getSecondText() { return secondText; }
}
