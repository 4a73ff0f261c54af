/*
 * Describes one graph's title, string data points, type, colours and time flag.
 */
package welratec.trakzee.models

import java.util.ArrayList

import welratec.trakzee.R

/**
 * graphType has no default, so every caller must supply it.
 */
class BaseGraphModel(var title:String = "",var graphData: ArrayList<String> = ArrayList(), var graphType:String,var lineColor:Int = R.color.k,var fillColor:Int = R.color.k,var isTime:Boolean = false){
}
