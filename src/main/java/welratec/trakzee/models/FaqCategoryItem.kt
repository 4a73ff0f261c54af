/*
 * Pairs one question and answer with a category and an isExpand flag.
 */
package welratec.trakzee.models

class FaqCategoryItem(var qestion: String?, var answer: String?, var category: String?, var isExpand: Boolean)
