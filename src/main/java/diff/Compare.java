/*
 * Labels each line of two line lists as equal, deleted, added or changed, using LineDiff to align
 * the lines and CharDiff for character ranges inside changed lines. The constructor does all the
 * work, filling flag1 and flag2 with the constants below and storing per-line ranges in firstDiffs
 * and secondDiffs, which the getters only read.
 */
package diff;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class Compare {
	
    public Compare(Vector vt1,Vector vt2){
    	flag1=new int[vt1.size()];
    	flag2=new int[vt2.size()];
    	LineIndexedAccess line1=new LineIndexedAccess(vt1);
    	LineIndexedAccess line2=new LineIndexedAccess(vt2);
    	Difference[] diff1=null;
		try {
			diff1 = LineDiff.diff(line1,line2);
		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int k=0;k<diff1.length;k++)
    	{
        	// Difference positions are taken as 1-based; an end of 0 becomes -1 and marks that
        	// side of the block as empty.
        	int s1=diff1[k].getFirstStart()-1;
        	int e1=diff1[k].getFirstEnd()-1;
        	int s2=diff1[k].getSecondStart()-1;
        	int e2=diff1[k].getSecondEnd()-1;
        	// An empty first side means lines were only inserted, so only the second list is
        	// marked.
        	if(e1==-1){
        		for(int i=s2;i<e2+1;i++){flag2[i]=ADD;}
        	}else if(e2==-1){
        		for(int i=s1;i<e1+1;i++){flag1[i]=DELETE;}
        	}else {
        		       // In a replaced block, lines are paired in order and the surplus on the
        		       // longer side is marked; 3 old lines against 1 new mark old lines two and
        		       // three DELETE and the first pair CHANGE.
        		       int n1=e1-s1+1;int n2=e2-s2+1;//line count
        		       if(n1>n2){
        		    	   for(int i=n2;i<n1;i++){flag1[s1+i]=DELETE;}
        		       }else{
        		    	   for(int i=n1;i<n2;i++){flag2[s2+i]=ADD;}
        		       }
        		       int min=Math.min(n1,n2);
        		       for(int i=0;i<min;i++){
        		    	    flag2[s2+i]=flag1[s1+i]=CHANGE; 
        					// The casts require both vectors to hold Strings.
        					CharDiff charDiff = new CharDiff((String)vt1.get(s1+i),(String)vt2.get(s2+i));
                            // Ranges are keyed by the 0-based line index in each list.
                            firstDiffs.put(new Integer(s1+i),charDiff.getFirstDiff());
                            secondDiffs.put(new Integer(s2+i),charDiff.getSecondDiff());
        		       }
        		       
        		 }
        	}
    }
    /**
     * Returns the internal arrays; lines never marked keep the default 0, which is EQUAL.
     */
    public int[] getFisrtLineFlag(){return flag1;}
    public int[] getSecondLineFlag(){return flag2;}
    /**
     * Hashtable returns null for a line that was not marked CHANGE.
     */
    public int[][] getFirstDiff(int i){
    	return (int[][])firstDiffs.get(new Integer(i));
    }
    public  int[][] getSecondDiff(int i){
    	return (int[][])secondDiffs.get(new Integer(i));
    }
    Hashtable firstDiffs=new Hashtable();
    Hashtable secondDiffs=new Hashtable();
    int[] flag1;
    int[] flag2;
    public static final int EQUAL      = 0;
    public static final int DELETE     = 1;
    public static final int ADD        = 2;
    public static final int CHANGE     = 3;
	/**
	 * Demo that compares two four-line samples and prints the character ranges of each changed
	 * line and the index of each deleted or added line.
	 */
	public static void main(String[] args) {
    	System.out.println("ffffffffffffffffffffffffffffff");
		Vector vt1=new Vector();
		 vt1.add(new String("sfffffff千里之行始于足下！A journey of a thousand miles begins with a first step! 千里之行始于足下！A journey of a thousand miles begins with a first step! 千里之行始于足下！A journey of a thousand miles begins with a first step!\n"));
		 vt1.add(new String("千里之行始于足下！A journey of a thousand miles begins with a first step! 千里之行始于足下！A jfourney of a thousand miles begins with a first step! 千里之行始于足下！A journey of a thousand miles begins with a first step!\n"));
		 vt1.add(new String("千里之行始于足下！A journey of a thousand miles begins with a first step! 千里之行始于足下！A journey of a thousand miles begins with a first step! 千里之行始于足下！A journey of a thousand miles begins with a first step!\n "));
		 vt1.add(new String("\n"));
		Vector vt2=new Vector();
        vt2.add(new String("千里之行始于足下！A journey of a thousand miles begins with a first step! 千里之行始于足下！A journey of a thousand miles begins with a first step! 千里之行始于足下！A journey of a thousand miles begins with a first step!\n"));
        vt2.add(new String("千里之行始于足下！A journey of a thousand miles begins with a first step! 千里之行始于足下！A jfourney of a thousand miles begins with a first step! 千里之行始于足下！A journey of a thousand miles begins with a first step!\n"));
        vt2.add(new String("千里之行始于足下！A journey of a thousand miles begins with a first step! 千里之行始于足下！A journey of a thousand miles begins with a first step! 千里之行始于足下！A journey of a thousand miles begins with a first step!\n "));
        vt2.add(new String("a\n"));
    	Compare com=new Compare(vt1,vt2);
    	int[]lineflag1=com.getFisrtLineFlag();
    	int[]lineflag2=com.getSecondLineFlag();
    	System.out.println("原文件需要高亮显示部：");
    	for(int i=0;i<lineflag1.length;i++){
    		if(lineflag1[i]==CHANGE){
    			System.out.println("line:"+i+" change");
    			int[][]diff1=com.getFirstDiff(i);
    			for(int j=0;j<diff1.length;j++){
    				System.out.println(diff1[j][0]+","+diff1[j][1]);
    			}
    			
    		}else if(lineflag1[i]==DELETE){
    			System.out.println("line:"+i+" DELETE");
    		}
    	}
    	System.out.println("修改后文件需要高亮显示部分：");
    	for(int i=0;i<lineflag2.length;i++){
    		if(lineflag2[i]==CHANGE){
    			System.out.println("line:"+i+"changed");
    			int[][]diff1=com.getSecondDiff(i);
    			for(int j=0;j<diff1.length;j++){
    				System.out.println(diff1[j][0]+","+diff1[j][1]);
    			}
    		}else if(lineflag2[i]==ADD){
    			System.out.println("line:"+i+" ADD");
    		}
    	}
   }

}
