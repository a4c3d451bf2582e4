/*
 * Checks the Sudoku program end to end. run feeds puzzles through arguments or a fake standard
 * input, captures what SudokuMiniTest.main prints and cuts it into 81-digit grids, while the last
 * test calls generate and solve directly.
 */
package belmevan;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SudokuTest {

   static final String EASY = "53..7....6..195....98....6.8...6...34..8.3..17...2...6.6....28....419..5....8..79";
   static final String EASY_SOL = "534678912672195348198342567859761423426853791713924856961537284287419635345286179";
   static final String HARD = "8..........36......7..9.2...5...7.......457.....1...3...1....68..85...1..9....4..";
   static final String HARD_SOL = "812753649943682175675491283154237896369845721287169534521974368438526917796318452";
   // two 5s in the first row
   static final String BAD = "55..7....6..195....98....6.8...6...34..8.3..17...2...6.6....28....419..5....8..79";

   // runs the program, returns the digits it printed: 81 a puzzle
   static List<String> run(String[] args, String input) throws Exception {
      PrintStream out = System.out;
      InputStream in = System.in;
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      try {
         // Autoflush keeps buf complete when main returns, and input is swapped too since main
         // reads puzzles from it when given no arguments.
         System.setOut(new PrintStream(buf, true));
         System.setIn(new ByteArrayInputStream(input.getBytes()));
         SudokuMiniTest.main(args);
      }
      finally {
         // Restored even if main throws, so later tests don't write into buf or read the fake
         // input.
         System.setOut(out);
         System.setIn(in);
      }
      List<String> grids = new ArrayList<>();
      String digits = "";
      for( String line : buf.toString().split("\n") ){
         if( line.isEmpty() )
            continue;
         // Each non-empty line adds its first 11 characters minus spaces, and a shorter line
         // throws; every 81 digits close one grid, and leftover digits are dropped.
         digits += line.substring(0, 11).replace(" ", "");
         if( digits.length() == 81 ){
            grids.add(digits);
            digits = "";
         }
      }
      return grids;
   }

   @Test
   public void solvesArguments() throws Exception {
      assertEquals(List.of(EASY_SOL, HARD_SOL), run(new String[]{ EASY, HARD }, ""));
   }

   @Test
   public void solvesStandardInput() throws Exception {
      List<String> grids = run(new String[0], EASY + "\n" + BAD + "\n" + HARD + "\n");
      assertEquals(3, grids.size());
      assertEquals(EASY_SOL, grids.get(0));
      // BAD cannot be solved, so its printed grid is only expected to contain a 0.
      assertTrue(grids.get(1).contains("0"));
      assertEquals(HARD_SOL, grids.get(2));
   }

   @Test
   public void solveGuessesOrFails() {
      short[] s = SudokuMiniTest.generate(HARD);
      // solve works on s in place and reports success, so s is then compared with the solution.
      assertTrue(SudokuSolverMini.solve(s));
      assertArrayEquals(SudokuMiniTest.generate(HARD_SOL), s);
      assertFalse(SudokuSolverMini.solve(SudokuMiniTest.generate(BAD)));
   }
}
