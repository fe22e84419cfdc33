/*
 * Chooses one maintenance plan per road under a budget. Each road contributes its best-scoring
 * plan as an OptimizationData, with costs scaled by OptimizationUtil. The items are sorted by
 * score, and the leading ones that surely fit are accepted outright. A window around the point
 * where the budget runs out is solved by DynamicProgramingOnMemory, and every road still
 * unselected receives the plan of its current maintenance standard.
 */
package tpms2010.client.optimization;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tpms2010.client.prediction.PlanResult;
import tpms2010.client.prediction.PlanResults;
import tpms2010.share.data.road.RoadInventoryDtl;

/**
 * The calculation using Dynamic Programing.
 * 
 */
public class OptimizationCalculation {

    private static final int OPTIMIZATION_RANGE = 1000; //動的計画法を行う範囲（区間数）

    public static Map<RoadInventoryDtl, PlanResult> calculate(long packs,
        Map<RoadInventoryDtl, PlanResults> planMap,
        Collection<RoadInventoryDtl> roads,
        int type) {

        List<OptimizationData> inputList 
            = new ArrayList<OptimizationData>(); //OptimizationData=１つの区間ﾃﾞｰﾀ。「入力ﾘｽﾄ」動的計画法を行う区間に「パック（舗装費用）」「スコア」をもたせたもの。
        // OptimizationData does not override equals or hashCode, so each input is its own key
        // here.
        Map<OptimizationData, RoadInventoryDtl> inputMap 
            = new HashMap<OptimizationData, RoadInventoryDtl>();
            // 入力データとその区間の対応
        Map<RoadInventoryDtl, PlanResult> resultMap = new HashMap<RoadInventoryDtl, PlanResult>(); // 区間,最適計画のマップを作っている


        long packsReduced = 
            OptimizationUtil.approximateFloor(packs); //予算を施工単位で割ったもの
        for (RoadInventoryDtl road : roads) {
            PlanResults plans = planMap.get(road);
            double max = Double.NEGATIVE_INFINITY; //区間のスコアの最高値。負の無限大から開始
            //各区間データのスコアの最高値（最適計画）を検索して保存。
            PlanResult planMax = null; //スコアが最高の計画
            // Ties go to the later plan because of >=. An empty plan list leaves planMax null, and
            // the next use of it throws NullPointerException.
            for (PlanResult planResult : plans.getPlans()) {
                if (planResult.getScore(type) >= max) {
                    max = planResult.getScore(type); 
                    planMax = planResult;
                }
            }

            OptimizationData input = new OptimizationData();
            //施工単位で割った舗装費用（小数点以下は切り上げ）
            input.setPack(OptimizationUtil.approximateCeil(planMax.getPack(type, plans.getDefaultPack()))); 
            input.setScore(planMax.getScore(type));
            input.setPlan(planMax);

            inputList.add(input); //入力リストに作ったOptimizationDataを追加。
            inputMap.put(input, road); //（OptimizationDataと）区画を入れたinputMapを用意。
        }

        // A negative scaled budget skips optimization, so every road keeps its current plan.
        if (packsReduced >= 0) {
            DynamicProgramingOnMemory dpOnMem = 
                new DynamicProgramingOnMemory(); //動的計画法
            // The comparator puts the highest score first.
            Collections.sort(inputList, OptimizationData.getComparatorByScore()); 
            //inputList：スコアの順に並べ替え。

            int breakingItem = findTheBreakingItem(packsReduced, inputList); //累積費用が予算を超える位置
            // Only a window of about OPTIMIZATION_RANGE roads around breakingItem goes to the DP.
            // Roads before windowStart are taken outright, since that prefix fits the budget, and
            // roads after windowEnd are dropped. Example: breakingItem 1200 sends items 700 to
            // 1700 inclusive to the DP.
            int windowStart = breakingItem - (int) Math.ceil(OPTIMIZATION_RANGE * 0.5);
            windowStart = windowStart > 0 ? windowStart : 0;
            int windowEnd = breakingItem + (int) Math.ceil(OPTIMIZATION_RANGE * 0.5);
            // Clamps the window end to the last index.
            windowEnd = windowEnd < inputList.size() ? windowEnd : inputList.size() - 1;
            long usedCost = 0;
            List<OptimizationData> dInputList = new ArrayList<OptimizationData>();

            for (int i = 0; i < inputList.size(); i++) {
                OptimizationData input = inputList.get(i); //区画のデータとそのスコアをもっている
                if (i < windowStart) {
                    input.setMaintained(true);
                    usedCost += input.getPack();
                    resultMap.put(inputMap.get(input), input.getPlan());
                } else if (i > windowEnd) {
                    break;
                } else {
                    dInputList.add(input);
                }
            }

            // The DP runs only when budget is left after the accepted prefix. Example: a scaled
            // budget of 100 with a prefix costing 60 gives the DP a capacity of 40.
            if (packsReduced - usedCost > 0 && dInputList.size() != 0) {
                dpOnMem.calculateDynamicPrograming((int) (packsReduced - usedCost), dInputList);
                for (OptimizationData input : dInputList) {
                    if (input.isMaintained()) {
                        resultMap.put(inputMap.get(input), input.getPlan());
                    }
                }
            }
        }

        // マップに入っていないロードには現在の修繕計画をいれる
        for (RoadInventoryDtl road : roads) {
            // Roads chosen neither in the prefix nor by the DP get here.
            if (resultMap.get(road) == null) {
                resultMap.put(road, planMap.get(road).getPlan(
                    planMap.get(road).getPlanRM().getMaintenanceStandard().getMaintenanceStandardCode()));
            }
        }
        return resultMap;
    }

    //累積パックが予算を超える最初の位置を返す
    private static int findTheBreakingItem(long packs, 
        List<OptimizationData> inputList) {
        // Returns inputList.size() when the whole list fits. Example: a budget of 10 with packs 4,
        // 4, 4 reaches 12 at index 2, so it returns 2.
        long cumulativeCost = 0;
        int i = 0;
        for (i = 0; i < inputList.size(); i++) {
            OptimizationData input = inputList.get(i);
            cumulativeCost += input.getPack();
            if (cumulativeCost > packs) {
                break;
            }
        }
        return i;
    }

}
