/*
 * Finds a longest common character subsequence between two strings by a depth-first
 * branch-and-bound search, and reports the characters outside it as inclusive index ranges. init
 * turns the two strings into lookup tables through initflag, then search tries, for each character
 * of the first string, either matching it further along the second string or skipping it. Branches
 * are cut using the upper bounds in hope and a dominance check on path. The best assignment found
 * is kept in option, and getFirstDiff and getSecondDiff only read option, so their results are
 * valid once construction has finished.
 */
package diff;

import java.io.BufferedReader;
import java.io.FileReader;

public class CharDiff {
       /**
        * Column i holds the ascending positions in bChars where aChars[i] occurs, in rows 1 to
        * flag[0][i]; row 0 holds that count.
        */
       private int flag[][] ;
       private int flagInfo[][];
       private char[] aChars;
       private char[] bChars;
       private int alen;
       private int blen;
       /**
        * Assignment being built on the current search branch: the bChars position matched to each
        * aChars index, or -1, reset on backtracking.
        */
       private int [] cop;
       /**
        * Best assignment found so far; matched positions rise with the index, which both range
        * getters rely on.
        */
       private int[] option;
       /**
        * Match count of the best assignment; a branch whose bound cannot exceed it is abandoned.
        */
       private int mv = 0;
       /**
        * hope[q][i] bounds the extra matches still possible after aChars[i] is matched at position
        * q, and path[q][i] is the largest match count with which the search has reached that pair.
        */
       private int [][]hope;
       private int [][]path;
       private int [][] afterP;
       private int [][] beforP;

       /**
        * Compares the first line of each of two fixed files; a missing line becomes empty, and a
        * read failure is printed while anything not yet read stays empty.
        */
       public CharDiff() {
                   String aline="";
                   String bline ="";
                   try(BufferedReader aReader=new BufferedReader(new FileReader("c:\\1.txt"))){
                     aline=aReader.readLine();

                       try(BufferedReader bReader=new BufferedReader(new FileReader("c:\\2.txt"))){
                       bline=bReader.readLine();
                       }
         }catch(Exception e) {
             e.printStackTrace();
        }
             init(aline==null?"":aline,bline==null?"":bline);
       }
        public CharDiff(String astr,String bstr) {
            init(astr,bstr);
        }
       private void init(String astr,String bstr){
             aChars = astr.toCharArray();
             bChars = bstr.toCharArray();
             alen = aChars.length;
             blen=bChars.length;
              cop=new int[alen];
            option=new int[alen];
            for(int x=0;x<alen;x++){
                    option[x]=-1;
                    cop[x]=-1;
             }
           initflag();
        // Mlost starts at blen, above every real position, so no skip limit applies at first.
        if(alen>0)
        search(0, -1, bChars.length, 0,false);
        }
        private void initflag(){
            // Rows are sized by the most frequent character of bChars plus the count row, so every
            // match list fits.
            flag= new int[getHighFrequencyTimes(bChars)+1][alen];
            for(int i=0;i<aChars.length;i++)
            {
                int num=1;
                for(int j=0;j<bChars.length;j++)
                {
                    if(aChars[i]==bChars[j])
                    {
                        flag[num][i]=j;
                        num++;
                    }
                }
                flag[0][i]=num-1;
            }
            // afterP[p][i] is the first position after p where aChars[i] occurs, or -1, so the
            // search can step forward without scanning.
            afterP=new int[blen][alen];
            for(int i=0;i<blen;i++)
            {
                for(int j=0;j<alen;j++)
                {
                    afterP[i][j]=getP(j,i);
                }
            }
           path=new int[blen][alen];
           flagInfo=new int[blen][alen];
           // flagInfo gives the 1-based rank of a position within the match list of aChars[i],
           // which isBetterThanBefore needs.
           for(int i=0;i<alen;i++)
           {
            for(int j=1;j<flag[0][i]+1;j++)
            {
                flagInfo[flag[j][i]][i]=j;
            }
           }
           hope=new int[blen][alen];
           for(int i=0;i<alen;i++)
           {
                for(int j=1;j<flag[0][i]+1;j++)
                {
                    hope[flag[j][i]][i]=getMhope(i,flag[j][i]);
                }
           }
       }

   /**
    * Handles aChars[i] with p the last matched position (-1 for none) and ct the matches so far;
    * haslost and Mlost record that an earlier character was skipped and the lowest position it
    * could still have taken.
    */
   private void search(int i,int p,int Mlost,int ct,boolean haslost){
        if(flag[0][i]!=0){
                int p2=getAfterP(i, p);
                if(p2!=-1){
                  int mhope= hope[p2][i]+ct+1;
             // After a skip, a match is taken only before Mlost, or where Mlost is -1; it also
             // needs a bound above mv and must not be dominated.
             if( mhope> mv &&((!haslost||(haslost&&p2<Mlost))||(haslost&&Mlost==-1))&&isBetterThanBefore(ct+1,p2,i)){
                             path[p2][i]=ct+1;
                             cop[i]=p2;
                        // A zero hope means no later character can add a match, so this branch
                        // ends here and, having passed the mhope > mv test, becomes the new best.
                        if(mhope==ct+1){
                                  for(int x=0;x<cop.length;x++){
                                              option[x]=cop[x];
                                       }
                            mv=ct+1;
                        }else{ search(i+1,p2,-1,ct+1,false);}
                         cop[i]=-1;
                  }
                }
        // Skipping is tried when a gap was jumped, no later occurrence exists, or the match lies
        // beyond Mlost, and only if matching every remaining character could still beat mv.
        if((p2-p)>1||(p2==-1)||(haslost&&(p2>Mlost))){
                 if((alen-i-1+ct)>mv){
                 Mlost=Mlost>p2?p2:Mlost;
                  search(i+1,p,Mlost,ct,true);
                 }
          }
      }else if(i<alen-1)
                 search(i+1,p,Mlost,ct,haslost);
   }
    /**
     * With nothing matched yet, the first occurrence is used; callers reach here only when
     * flag[0][i] is nonzero, so that row exists.
     */
    private int getAfterP( int i, int p){
        if(p==-1){  return   flag[1][i];}
        else{
        return afterP[p][i];
        }
    }
       private int getP(int i,int p){
        for (int x=1;x<flag[0][i]+1;x++){
        if(flag[x][i]>p){
        return  flag[x][i];}
         }
        return -1;
      }
       /**
        * Fails when aChars[i] was already reached at this position or an earlier one with at least
        * ct matches, since such a branch cannot do better.
        */
       private boolean isBetterThanBefore(int ct, int  p2, int i){
           for(int j=flagInfo[p2][i];j>=1;j--){
                   if(path[flag[j][i]][i]>=ct){return false;}
       }
        return true;
      }
       /**
        * Bounds later matches by both the remaining characters and the span up to each one's last
        * occurrence; for "abc" against "abc" with i=0 and p=0, x=2 gives min(2,2)=2, and since 2
        * exceeds 1 the loop stops and returns 2.
        */
       private int getMhope(int i,int p){
         int n =0;  //max jump long
         for(int x=aChars.length-1;x>i;x--){
             int m=flag[flag[0][x]][x];
                 m=(m-p)>(x-i)?(x-i):(m-p);
                 n=n>m?n:m;
         if (n>(x-i-1)){
                 break;
         }
         }
        return n;
      }
       /**
        * Returns the largest number of times any character occurs, e.g. 2 for "abca", 0 for an
        * empty array.
        */
       private int getHighFrequencyTimes(char[] sequence)
      {
	int m[];
	if (sequence.length == 0)
	   return 0;
	if (sequence.length == 1)
	   return 1;
	m = new int[sequence.length];
	for (int i = 0; i < sequence.length - 1; i++)
	{
	   m[i] = 1;
	   for (int j = i + 1; j < sequence.length; j++)
	   {
	      if (sequence[i] == sequence[j])
	      {
		 m[i]++;
	      }
	   }
	}
	int num = 0;
	for (int i = 0; i < m.length; i++)
	   num = (num > m[i]) ? num : m[i];
	return num;
   }

 /**
  * Returns inclusive ranges of bChars positions left unmatched by option; for bChars "xaby" with
  * option [1,2], the gap before position 1 gives [0,0] and the tail after position 2 gives [3,3].
  */
 public int[][] getSecondDiff() {
        int n=0;int m=0;
        for(int i=0;i<option.length;i++){
                if(option[i]!=-1){
                        if(n!=option[i]){
                                m++;n=option[i];
                        }
                        n++;
                }
        }
        if(n!=blen){m++;}
        int[][]result=new int[m][2];
        n=0;int j=0;
        for(int i=0;i<option.length;i++){
                if(option[i]!=-1){
                        if(n!=option[i]){
                                result[j][0]=n;result[j][1]=option[i]-1;j++;
                                n=option[i];
                        }
                        n++;
                }
        }
        if(n!=blen){result[j][0]=n;result[j][1]=blen-1;}
        return result;
        }

/**
 * Returns inclusive ranges of aChars indices with no match; option [-1,-1,3,-1] gives [0,1] and
 * [3,3].
 */
public int[][] getFirstDiff() {
    int n=0;
    boolean isContinue = false;
        for(int x=0;x<option.length;x++){
            if(option[x] == -1){
                if(!isContinue) {
                    n++;
                }
                isContinue = true;
            }
            else {
                isContinue = false;
            }
        }
        int[][]result=new int[n][2];
        isContinue = false;
        int j=0;
        for(int i=0;i<option.length;i++){
            if(option[i]==-1){
                result[j][0]=i;
                while(true) {
                    if(option[i]!=-1) {
                        break;
                    }
                    i++;
                    if(i == option.length) {
                        break;
                    }
                }result[j][1]=--i;j++;
            }
        }
        return result;
    }

}
