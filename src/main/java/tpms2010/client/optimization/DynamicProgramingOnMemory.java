/*
 * Solves a 0/1 knapsack. Each item's pack is its cost and its score is its value, and the items in
 * the highest-scoring set that fits the capacity are marked maintained. Only two rows of the score
 * table are kept, and they swap roles by item parity. C keeps one bit row per item, recording
 * whether the item was taken at each capacity, and trackBack reads C once the table is filled.
 */
package tpms2010.client.optimization;

import java.util.BitSet;
import java.util.List;

public class DynamicProgramingOnMemory {

    private double[][] M;

    private BitSet[] C;

    /**
     * The list must be non-empty and pack non-negative. An item is taken only for a strictly
     * higher score, so on a tie it stays out. Example: capacity 5 with items (pack 3, score 4) and
     * (pack 2, score 3) gives row 0,0,0,4,4,4, then 7 at capacity 5, so both items are taken.
     */
    protected void calculateDynamicPrograming(int pack,
                                              List<OptimizationData> inputList) {
        int numOfRoad = inputList.size(); //動的計画法で選択可能な区間の数
        
        M = new double[2][pack + 1];
        C = new BitSet[numOfRoad];

        OptimizationData optimizedData = inputList.get(0); //スコアとパック
        C[0] = new BitSet(pack + 1);
        int c = 0, approxC = optimizedData.getPack(); //C[0]のc<Pcがfalse
        double b = optimizedData.getScore();
        double buffer;
        //初回入力
        for (; c <= pack; c++) {
            if (approxC <= c) {
                M[0][c] = b;
                C[0].set(c, true);
            } else {
                M[0][c] = 0;
                C[0].set(c, false);
            }
        }

        for (int i = 1; i < numOfRoad; i++) {
            C[i] = new BitSet(pack + 1);
            optimizedData = inputList.get(i);
            approxC = optimizedData.getPack();
            b = optimizedData.getScore();
            // Odd items read row 0 and write row 1, and even items do the reverse, so each item
            // builds on the row its predecessor wrote.
            if (i % 2 == 1) {
                for (c = 0; c <= pack; c++) {
                    if (c < approxC) {
                        M[1][c] = M[0][c];
                        C[i].set(c, false);
                        continue;
                    }
                    if ((buffer = M[0][c - approxC] + b) > M[0][c]) {
                        M[1][c] = buffer;
                        C[i].set(c, true);
                    } else {
                        M[1][c] = M[0][c];
                        C[i].set(c, false);
                    }
                }
            } else { //M[1]から次の配列M[0]に値を代入
                for (c = 0; c <= pack; c++) {
                    if (c < approxC) {
                        M[0][c] = M[1][c];
                        C[i].set(c, false);
                        continue;
                    }
                    if ((buffer = M[1][c - approxC] + b) > M[1][c]) {
                        M[0][c] = buffer;
                        C[i].set(c, true);
                    } else {
                        M[0][c] = M[1][c];
                        C[i].set(c, false);
                    }
                }
            }
        }

        trackBack(pack, numOfRoad, inputList);
    }

    /**
     * Walks back from the last item. Wherever the item's bit at the remaining capacity is set, it
     * marks the item maintained and subtracts its pack; in the example, remaining goes from 5 to 3
     * to 0.
     */
    private void trackBack(int pack, int numOfRoad, List<OptimizationData> inputList) {
        int remaining = pack; //残りの予算
        OptimizationData optimizedData;
        for (int j = numOfRoad - 1; j >= 0 && remaining >= 0; j--) {
            if (C[j].get(remaining)) {
                optimizedData = inputList.get(j);
                optimizedData.setMaintained(true);
                remaining -= optimizedData.getPack();
            }
        }
    }
}
