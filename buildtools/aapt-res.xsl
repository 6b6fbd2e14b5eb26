<?xml version="1.0" encoding="utf-8"?>
<!-- Rewrites today's resource XML into the spelling that Debian's aapt 1 accepts; the meaning stays. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="utf-8"/>
  <xsl:param name="macros"/>
  <xsl:variable name="macro" select="document($macros)/all/macro"/>

  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <!-- 1. a top-level <id> becomes <item type="id"> -->
  <xsl:template match="/resources/id">
    <item type="id"><xsl:apply-templates select="@*|node()"/></item>
  </xsl:template>

  <!-- 2. a <dimen> holding a fraction becomes <item type="dimen"> -->
  <xsl:template match="/resources/dimen[contains(., '%')]">
    <item type="dimen"><xsl:apply-templates select="@*|node()"/></item>
  </xsl:template>

  <!-- 3. android: attributes inside declare-styleable lose their format ("already defined") -->
  <xsl:template match="declare-styleable/attr[starts-with(@name, 'android:')]/@format"/>

  <!-- 4. macros are dropped and their references inlined -->
  <xsl:template match="/resources/macro"/>
  <xsl:template match="text()[starts-with(normalize-space(.), '@macro/')]">
    <xsl:call-template name="inline"><xsl:with-param name="ref" select="normalize-space(.)"/></xsl:call-template>
  </xsl:template>
  <xsl:template match="@*[starts-with(., '@macro/')]">
    <xsl:attribute name="{name()}" namespace="{namespace-uri()}">
      <xsl:call-template name="inline"><xsl:with-param name="ref" select="string(.)"/></xsl:call-template>
    </xsl:attribute>
  </xsl:template>
  <xsl:template name="inline">
    <xsl:param name="ref"/>
    <xsl:variable name="def" select="$macro[@name = substring-after($ref, '@macro/')][1]"/>
    <xsl:if test="not($def)"><xsl:message terminate="yes">undefined macro <xsl:value-of select="$ref"/></xsl:message></xsl:if>
    <xsl:choose>
      <xsl:when test="starts-with(normalize-space($def), '@macro/')">
        <xsl:call-template name="inline"><xsl:with-param name="ref" select="normalize-space($def)"/></xsl:call-template>
      </xsl:when>
      <xsl:otherwise><xsl:value-of select="normalize-space($def)"/></xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <!-- 5. an id used before the view that declares it: @id/x becomes @+id/x -->
  <xsl:template match="@*[starts-with(., '@id/')]">
    <xsl:attribute name="{name()}" namespace="{namespace-uri()}">@+id/<xsl:value-of select="substring-after(., '@id/')"/></xsl:attribute>
  </xsl:template>
</xsl:stylesheet>
