/*
 * Forwards a road condition to an asphalt or a concrete predictor, both built in the constructor
 * from the same GlobalParameters, picking one by the condition's runtime class and returning its
 * predicted next condition; any other class, or null, gives null.
 */
package tpms2010.client.prediction;

import tpms2010.share.data.parameter.global.GlobalParameters;

public class Prediction 
{
    private AsphaltPrediction aPrediction;
    private ConcretePrediction cPrediction;

    public Prediction(GlobalParameters globals)
    {
            aPrediction = new AsphaltPrediction(globals);
            cPrediction = new ConcretePrediction(globals);
    }
    
    public RoadCondition predictNextCondition(RoadCondition condition)
    {
        if(condition instanceof AsphaltCondition)
            return aPrediction.predictNextCondition((AsphaltCondition)condition);
        else if(condition instanceof ConcreteCondition)
            return cPrediction.predictNextCondition((ConcreteCondition)condition);
        else
            return null;
    }
}
