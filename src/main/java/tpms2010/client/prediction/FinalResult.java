/*
 * Bundles an RWEResult, an RUCResult and a benefit figure into one plain holder; it computes
 * nothing, so each value is whatever a caller last set, with the references starting as null and
 * the benefit as 0.
 */
package tpms2010.client.prediction;

public class FinalResult 
{
    private RWEResult rweResult;
    private RUCResult rucResult;
    private double benefit;

    public FinalResult() 
    {
    }

    public RUCResult getRucResult() 
    {
        return rucResult;
    }

    public void setRucResult(RUCResult rucResult) 
    {
        this.rucResult = rucResult;
    }

    public RWEResult getRweResult() 
    {
        return rweResult;
    }

    public void setRweResult(RWEResult rweResult) 
    {
        this.rweResult = rweResult;
    }

    public double getBenefit() 
    {
        return benefit;
    }

    public void setBenefit(double benefit) 
    {
        this.benefit = benefit;
    }
}
