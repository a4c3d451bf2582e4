/*
 * Turns each puzzle string, from the command-line arguments or else from standard-input lines,
 * into 81 candidate bitmasks, solves it in place with SudokuSolverMini and prints it. Bit k of a
 * cell means digit k+1 is still possible.
 */
package belmevan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SudokuMiniTest {

   static short[] generate(String line) {
      char[] cs = line.toCharArray();
      short[] s = new short[81];
      for( int i = 0; i < cs.length; i++ ){
         char c = cs[i];
         // A dot allows all nine digits, and digit d sets only bit d-1, so '5' gives 16. Cells
         // past the end of a short line stay 0.
         if( c == '.' )
            s[i] = 0x01ff;
         else
            s[i] = (short)(1 << (c-'0'-1));
      }
      return s;
   }

   static void print(short[] sudoku) {
      for( int row = 0; row < 9; row++ ){
         for( int col = 0; col < 9; col++ ){
            int v = sudoku[9*row+col];
            // One set bit means the cell is solved, and shifting right until bit 0 is set recovers
            // the digit, so 16 prints 5. Any other mask prints 0.
            if( Util.bitCount(v) == 1 ){
               int c = 1;
               while( (v & 1) == 0 ){
                  v >>= 1;
                  c++;
               }
               System.out.print(c);
            } else {
               System.out.print('0');
            }
            if( col < 8 & col % 3 == 2 )
               System.out.print(' ');
         }
         // The second grid lists each cell's remaining candidates, with a blank for each excluded
         // digit.
         System.out.print("   ");
         for( int col = 0; col < 9; col++ ){
            int v = sudoku[9*row+col];
            System.out.print("[");
            for( int i = 0, b = 1; i < 9; i++, b <<= 1 ){
               System.out.print((v & b) != 0 ? Integer.toString(i+1) : " ");
            }
            System.out.print("]");
            if( col < 8 & col % 3 == 2 )
               System.out.print(" | ");
         }
         System.out.println();
         if( row < 8 & row % 3 == 2 )
            System.out.println();
      }
   }

   public static void main(String[] args) throws IOException {
      if( args.length > 0 ){
         for( int i = 0; i < args.length; i++ ){
            short[] s = generate(args[i]);
            SudokuSolverMini.solve(s);
            print(s);
         }
      } else {
         // The reader is closed in the finally block even if solving or printing throws.
         BufferedReader in = null;
         try {
            in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while( (line = in.readLine()) != null ){
               short[] s = generate(line);
               SudokuSolverMini.solve(s);
               print(s);
            }
         }
         finally {
            if( in != null )
               in.close();
         }
      }
   }
}
