/*
 * Carries one road's chosen plan, its scaled cost and its score through the optimization.
 * maintained starts false and is set by OptimizationCalculation or by DynamicProgramingOnMemory.
 */
package tpms2010.client.optimization;

import java.util.Comparator;

import tpms2010.client.prediction.PlanResult;

/**
 * Optimization Data
 * 
 */
public class OptimizationData {

    PlanResult plan; //（１つの区画Rlijのよりどころとなっていた（最適な）計画）
    int pack; //施工単位（舗装費用）
    double score; //（最適）シナリオのスコア
    boolean maintained; //維持修繕されるかされないか

    public boolean isMaintained() {
        return maintained;
    }

    public void setMaintained(boolean maintained) {
        this.maintained = maintained;
    }

    public int getPack() {
        return pack;
    }

    public void setPack(int pack) {
        this.pack = pack;
    }

    public PlanResult getPlan() {
        return plan;
    }

    public void setPlan(PlanResult plan) {
        this.plan = plan;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * Negates Double.compare so that higher scores sort first. For scores 2.0 and 5.0 it returns
     * 1, which places 5.0 ahead.
     */
    public static Comparator<OptimizationData> getComparatorByScore() {
        return new Comparator<OptimizationData>() {
            @Override
            public int compare(OptimizationData arg0, OptimizationData arg1) {
                double score0 = arg0.getScore();
                double score1 = arg1.getScore();
                return -Double.compare(score0, score1);
            }
        };
    }

    @Override
    public String toString() {
        return "OptimizationData{" + "pack=" + pack + "score=" + score + "maintained="
            + maintained + '}';
    }

}
