/*
 * Orders emails oldest first by createdMillis; compareValues places nulls before all other values.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.models.hubspotTicket.EmailDetail

class EmailDateComparator : Comparator<EmailDetail> {
    override fun compare(o1: EmailDetail, o2: EmailDetail): Int {
        return compareValues(o1.createdMillis, o2.createdMillis)
    }
}
