/*
 * Pairs a nullable port name with a nullable selection flag that starts false.
 */
package welratec.trakzee.models

class PortSettingModel(var portName:String?) {
    var isSelect :Boolean ?= false
}
